/*
 * A single shared string callback that ignores every value passed in.
 */
package app.ui.base2

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}
