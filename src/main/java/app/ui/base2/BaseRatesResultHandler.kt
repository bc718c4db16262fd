/*
 * Result callback for a base-rate fetch: it shows the rates date on the converter screen, hides
 * the refresh indicator, gives the converter's currency items to its adapter and recalculates for
 * an amount of 1.0.
 */
package app.ui.base2

import androidx.core.text.HtmlCompat
import app.dialogs.AppUtils
import app.ui.binding.SearchScreenBinding
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class BaseRatesResultHandler(
    private val converter: CurrencyConverterNew,
    private val binding: SearchScreenBinding
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        if (data != null) {
            // A year-month-day string is read here and shown again as day, short month name and
            // year, both in the default locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = inputFormat.parse(data)


            val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

            // If parsing gives no date, the resource is formatted with a null argument.
            val note = converter.getString(R.string.rates_date_latest,
                date?.let { outputFormat.format(it) }?.toString())

            val formattedString = HtmlCompat.fromHtml(note, HtmlCompat.FROM_HTML_MODE_LEGACY)
            (converter.binding as SearchScreenBinding).currentDate.text = formattedString
        } else {
            (converter.binding as SearchScreenBinding).currentDate.text = "null"
        }
        AppUtils.hide(binding.refreshIndicator)
        // The adapter takes the converter's whole item list and then redraws every row.
        converter.currencyAdapter.currencyList = converter.currencyItems
        converter.currencyAdapter.notifyDataSetChanged()
        // Recalculation starts from 1.0 whatever the input field holds.
        converter.updateRates(1.0)
    }
}
