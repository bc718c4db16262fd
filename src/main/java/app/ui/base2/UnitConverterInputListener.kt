/*
 * Writes the picked value into the title label first, so the label already shows it when the
 * fragment reruns its conversion.
 */
package app.ui.base2

import app.ui.binding.CalculatorScreenBinding
import com.example.scientific.calculator.ui.fragments.UnitConverters

internal class UnitConverterInputListener(
    private val binding: CalculatorScreenBinding,
    private val fragment: UnitConverters
) : (String) -> Unit {

    override fun invoke(value: String) {
        binding.titleText.text = value
        fragment.convert(binding)
    }
}
