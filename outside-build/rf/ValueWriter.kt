/*
 * Declares the write side of a delegated property, which ObservableProperty implements.
 */
package rf

import app.functions.i_2

interface ValueWriter<in T, V> {
    operator fun setValue(thisRef: T, property: i_2<*>, value: V)
}
