/*
 * Copies each received string into the panel's second discount input field.
 */
package app.ui.base2

import app.ui.binding.CalculatorPanelBinding

internal class DisplayTextHandler(private val binding: CalculatorPanelBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.inputDiscount2.setText(text)
    }
}
