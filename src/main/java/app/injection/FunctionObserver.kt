/*
 * Adapts a plain Kotlin function to a LiveData Observer, so a lambda can observe changing values.
 */
package app.injection

import androidx.lifecycle.Observer

/** Observer that hands each value to fn; flags is unused. */
class FunctionObserver<T>(private val fn: (T) -> Unit, @Suppress("UNUSED_PARAMETER") flags: Int) : Observer<T> {
    override fun onChanged(value: T) {
        fn(value)
    }
}
