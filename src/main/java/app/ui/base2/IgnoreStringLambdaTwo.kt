/*
 * Another singleton string callback that ignores its result argument and does nothing.
 */
package app.ui.base2

object IgnoreStringLambdaTwo : (String) -> Unit {
    override fun invoke(result: String) {
    }


}
