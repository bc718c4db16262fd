/*
 * A no-op string callback: invoking it with any name does nothing.
 */
package app.ui.base2

internal object EmptyStringAction : (String) -> Unit {
    override fun invoke(name: String) {}
}
