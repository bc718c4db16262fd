package app.ui.base2

import app.ui.binding.CalculatorEntryBinding
import com.example.scientific.calculator.ui.fragments.BinaryConversion

/**
 * Writes the picked base into the input label and reruns the conversion.
 */
internal class BinaryConversionInputListener(
    private val binding: CalculatorEntryBinding,
    private val fragment: BinaryConversion
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Set first, so the label already holds the picked base when the conversion reruns.
        binding.inputTv.text = value
        fragment.convert(binding)
    }
}
