/*
 * A single shared string consumer that discards every string it receives.
 */
package app.ui.base2

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(text: String) {}
}
