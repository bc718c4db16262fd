/*
 * Puts a chosen string into secondaryEfficiencyText and then asks the CostCalculator to recompute.
 * The text is set first, so calculateResult runs after the field holds the new value.
 */
package app.ui.base2

import app.ui.binding.CostCalculatorBinding
import com.example.scientific.calculator.ui.fragments.CostCalculator

class CostResultCallback(
    private val binding: CostCalculatorBinding,
    private val calculator: CostCalculator
) : (String) -> Unit {
    override fun invoke(value: String) {
        binding.secondaryEfficiencyText.text = value
        calculator.calculateResult()
    }
}
