package app.ui.base2

import app.ui.binding.CalculatorEntryBinding
import com.example.scientific.calculator.ui.fragments.BinaryConversion

/**
 * Writes the picked value into the entry field and reruns the conversion.
 */
internal class BinaryConversionInputListener(
    private val binding: CalculatorEntryBinding,
    private val fragment: BinaryConversion
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Set first, so the field already holds the picked value when the conversion reruns.
        binding.entryField.setText(value)
        fragment.convert(binding)
    }
}
