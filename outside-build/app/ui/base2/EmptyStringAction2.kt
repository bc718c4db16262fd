/*
 * Another no-op string callback that ignores the value it receives.
 */
package app.ui.base2

internal object EmptyStringAction2 : (String) -> Unit {
    override fun invoke(value: String) {}
}
