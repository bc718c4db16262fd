/*
 * Callback that writes the given text into the result card's secondary weight text.
 */
package app.ui.base2

import app.ui.binding.ResultCardBinding

internal class WeightLabelUpdater(
    private val binding: ResultCardBinding
) : (String) -> Unit {
    override fun invoke(data: String) {
        binding.weightSecondaryText.text = data
    }
}
