/*
 * Fills the rate field with 28 and recalculates. The text is set first, so updateResult runs after
 * the field holds the new rate.
 */
package app.ui.base2

import app.ui.binding.ClockViewBinding
import com.example.scientific.calculator.ui.fragments.TaxCalculator

class TaxRate28Action(
    private val binding: ClockViewBinding,
    private val calculator: TaxCalculator
) : () -> Unit {
    override fun invoke() {
        binding.inputDiscount.setText("28")
        calculator.updateResult()
    }
}
