/*
 * Callback that writes the given label into the result card's secondary height text.
 */
package app.ui.base2

import app.ui.binding.ResultCardBinding

internal class HeightLabelUpdater(
    private val binding: ResultCardBinding
) : (String) -> Unit {
    override fun invoke(label: String) {
        binding.heightSecondary.text = label
    }
}
