/*
 * A shared two-string callback that ignores both arguments and does nothing.
 */
package app.ui.base2

internal object NoOpTwoArgHandler : (String, String) -> Unit {
    override fun invoke(result: String, warning: String) {
    }
}
