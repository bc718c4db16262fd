package app.util3

import java.util.Collections
import java.util.WeakHashMap

class WeakSetHolder {

    companion object {
        /**
         * Exposed to Java as a plain static field; it always holds null.
         */
        @JvmField
        val instance: WeakSetHolder? = null

        init {
            // The set is created but not kept
            Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
        }
    }
}
