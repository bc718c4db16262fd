package app.ui.base2

import app.ui.binding.CalculatorScreenBinding

/**
 * Shows the selected unit's short name in the history label.
 */
internal class UnitShortNameListener(
    private val binding: CalculatorScreenBinding
) : (String) -> Unit {

    override fun invoke(shortName: String) {
        // Only the history label changes; nothing is recomputed.
        binding.historyText.text = shortName
    }
}
