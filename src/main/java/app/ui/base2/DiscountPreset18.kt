/*
 * Preset button action that writes 18 into the discount field, then calls the calculator so its
 * result visibility matches the new input.
 */
package app.ui.base2

import app.ui.binding.CalculatorPanelBinding
import com.example.scientific.calculator.ui.fragments.DiscountCalculator

internal class DiscountPreset18(
    private val binding: CalculatorPanelBinding,
    private val discountCalculator: DiscountCalculator
) : () -> Unit {
    override fun invoke() {
        binding.inputDiscount.setText("18")
        discountCalculator.updateResultVisibility()
    }
}
