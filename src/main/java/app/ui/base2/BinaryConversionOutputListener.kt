package app.ui.base2

import app.ui.binding.CalculatorEntryBinding
import com.example.scientific.calculator.ui.fragments.BinaryConversion

/**
 * Writes the picked value into the output label and reruns the conversion.
 */
internal class BinaryConversionOutputListener(
    private val binding: CalculatorEntryBinding,
    private val fragment: BinaryConversion
) : (String) -> Unit {

    override fun invoke(value: String) {
        // The label is updated before the conversion reruns, so it already shows the picked value.
        binding.outputTv.text = value
        fragment.convert(binding)
    }
}
