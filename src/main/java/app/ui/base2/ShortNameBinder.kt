/*
 * Writes each string it receives into the calculator screen binding's result text view, replacing
 * what was there.
 */
package app.ui.base2

import app.ui.binding.CalculatorScreenBinding

internal class ShortNameBinder(private val binding: CalculatorScreenBinding) :
    (String) -> Unit {
    override fun invoke(shortName: String) {
        this.binding.resultText.setText(shortName)
    }
}
