/*
 * Wraps a topics manager so requests are answered as ListenableFutures. create picks the manager
 * from the value of d3.a_2.a().
 */
package app.topics

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsManagerFutures {
    companion object {
        @JvmStatic
        fun create(context: Context): TopicsManagerFutures? = when {
            d3.a_2.a() >= 5 -> i3.f(context)
            d3.a_2.a() == 4 -> i3.e_2(context)
            else -> null
        }?.let { Api33Ext4JavaImpl(it) }
    }

    abstract fun getTopicsAsync(request: i3.a_2): ListenableFuture<i3.b_2>

    class Api33Ext4JavaImpl(private val mTopicsManager: i3.d_2) : TopicsManagerFutures() {
        override fun getTopicsAsync(request: i3.a_2): ListenableFuture<i3.b_2> =
            CoroutineScope(Dispatchers.Main).run {
                e3.b_2.a(async { mTopicsManager.a(request) })
            }
    }
}
