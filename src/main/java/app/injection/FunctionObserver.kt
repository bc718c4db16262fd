package app.injection

import androidx.lifecycle.Observer

/** Observer that hands each value to [fn]; [flags] tells the call sites apart and changes nothing. */
class FunctionObserver<T>(private val fn: (T) -> Unit, private val flags: Int) : Observer<T> {
    override fun onChanged(value: T) = fn(value)
}
