/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.ui.base2

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
