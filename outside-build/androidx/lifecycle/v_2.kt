/*
 * A Service that is also a LifecycleOwner: it exposes registry.a as its lifecycle and passes each
 * of its own callbacks to registry.a as a Lifecycle.Event, before calling the superclass.
 */
package androidx.lifecycle

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class v_2 : Service(), LifecycleOwner {
    @JvmField
    val registry = ServiceLifecycleDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = registry.a

    override fun onCreate() {
        registry.a(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        registry.a(Lifecycle.Event.ON_START)
        super.onStart(intent, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Binding is reported as ON_START, and no binder is handed to clients.
        registry.a(Lifecycle.Event.ON_START)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        registry.a(Lifecycle.Event.ON_STOP)
        // ON_STOP is sent before ON_DESTROY.
        registry.a(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
