/*
 * A shared string callback that discards its argument, for callers that need a no-op.
 */
package app.ui.base2

object IgnoreStringLambdaOne : (String) -> Unit {
    override fun invoke(s: String) {}
}
