/*
 * A shared one-string callback that ignores its argument entirely.
 */
package app.ui.base2

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {
    }
}
