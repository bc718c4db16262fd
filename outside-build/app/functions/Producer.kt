/*
 * Declares a parameterless call whose result is typed Any? rather than R.
 */
package app.functions

interface Producer<R> {
    fun call(): Any?
}
