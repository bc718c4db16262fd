/*
 * A no-op callback that takes two strings and ignores both.
 */
package app.ui.base2

internal object EmptyStringPairAction : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {}
}
