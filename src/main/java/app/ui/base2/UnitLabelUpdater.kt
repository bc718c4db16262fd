/*
 * Callback that writes a new unit label into the calculator screen's emptyText and then asks
 * UnitConverters to convert again with that binding.
 */
package app.ui.base2

import app.ui.binding.CalculatorScreenBinding
import com.example.scientific.calculator.ui.fragments.UnitConverters

internal class UnitLabelUpdater(
    private val binding: CalculatorScreenBinding,
    private val converters: UnitConverters
) : (String) -> Unit {
    override fun invoke(label: String) {
        binding.emptyText.text = label
        converters.convert(binding)
    }
}
