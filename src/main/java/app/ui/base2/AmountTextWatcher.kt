/*
 * Watches the amount field and passes its numeric value to the converter's updateRates after each
 * edit.
 */
package app.ui.base2

import android.text.Editable
import android.text.TextWatcher
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew

internal class AmountTextWatcher(private val converter: CurrencyConverterNew) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}
    override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            if (editable.isEmpty()) {
                converter.updateRates(0.0)
            } else {
                editable.toString().toDoubleOrNull()?.let(converter::updateRates)
            }
        }
    }
}
