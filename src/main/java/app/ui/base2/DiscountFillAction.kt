package app.ui.base2

import app.ui.binding.CalculatorPanelBinding
import com.example.scientific.calculator.ui.fragments.DiscountCalculator

/**
 * Fills the first input with 5 and refreshes the discount result.
 */
internal class DiscountFillAction(
    private val binding: CalculatorPanelBinding,
    private val fragment: DiscountCalculator
) : () -> Unit {

    override fun invoke() {
        // Filled first, so the visibility update sees the new input.
        binding.inputDiscount.setText("5")
        fragment.updateResultVisibility()
    }
}
