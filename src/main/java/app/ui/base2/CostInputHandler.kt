/*
 * Shows entered text in the cost calculator's secondary text view and then asks the calculator to
 * recompute its result.
 */
package app.ui.base2

import app.ui.binding.CostCalculatorBinding
import com.example.scientific.calculator.ui.fragments.CostCalculator

internal class CostInputHandler(
    private val binding: CostCalculatorBinding,
    private val costCalculator: CostCalculator
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.secondaryText.text = text
        costCalculator.calculateResult()
    }
}
