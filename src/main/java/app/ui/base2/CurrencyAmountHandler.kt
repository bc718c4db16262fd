/*
 * Callback run after a rate fetch for a new base: it hides the refresh indicator and, if the
 * amount field has text, recalculates with that amount.
 */
package app.ui.base2

import app.dialogs.AppUtils
import app.ui.binding.SearchScreenBinding
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew

internal class CurrencyAmountHandler(
    private val binding: SearchScreenBinding,
    private val converter: CurrencyConverterNew
) : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") data: String) {
        AppUtils.hide(binding.refreshIndicator)
        if (binding.inputEt.text.toString().isNotEmpty()) {

            // Non-numeric text such as "abc" falls back to 0.0 here, unlike AmountTextWatcher,
            // which skips it.
            val inputValue = binding.inputEt.text?.toString()?.toDoubleOrNull() ?: 0.0
            converter.updateRates(inputValue)
        }
    }
}
