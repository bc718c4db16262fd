/*
 * A no-op callback with no arguments; invoking it does nothing.
 */
package app.ui.base2

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
