/*
 * Preset action that writes 5 into the tax input field and then has the tax calculator update its
 * result.
 */
package app.ui.base2

import app.ui.binding.ClockViewBinding
import com.example.scientific.calculator.ui.fragments.TaxCalculator

internal class TaxPreset5(
    private val binding: ClockViewBinding,
    private val taxCalculator: TaxCalculator
) : () -> Unit {
    override fun invoke() {
        binding.inputDiscount.setText("5")
        taxCalculator.updateResult()
    }
}
