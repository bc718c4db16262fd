/*
 * Fills the rate field with 12 and recalculates. The text is written before updateResult, so the
 * new rate is already in the field when it runs.
 */
package app.ui.base2

import app.ui.binding.ClockViewBinding
import com.example.scientific.calculator.ui.fragments.TaxCalculator

class TaxRate12Action(
    private val binding: ClockViewBinding,
    private val calculator: TaxCalculator
) : () -> Unit {
    override fun invoke() {
        binding.inputDiscount.setText("12")
        calculator.updateResult()
    }
}
