package extensions

import android.content.Context
import android.widget.Toast
import calc.expr.CountryCodes
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Percentage arithmetic of the discount, tax, salary and percentage screens. Each reads an amount
 * and a percentage as typed (grouping separators allowed); an empty field or a percentage outside
 * 0..100 shows a toast and reports nothing. Results have at most two decimals and ',' grouping.
 */
private fun percentOf(
    context: Context,
    amount: String,
    percentage: String,
    onResult: (part: Double, value: Double) -> Unit
) {
    if (amount.isEmpty() || percentage.isEmpty()) {
        Toast.makeText(context, context.getString(R.string.field_empty_msg), Toast.LENGTH_SHORT).show()
        return
    }
    val value = CountryCodes.stripCommas(amount).toDouble()
    val percent = CountryCodes.stripCommas(percentage).toDouble()
    if (percent !in 0.0..100.0) {
        Toast.makeText(context, context.getString(R.string.percentage_range), Toast.LENGTH_SHORT).show()
        return
    }
    onResult(percent / 100.0 * value, value)
}

private fun format(number: Double): String =
    CountryCodes.addGroupingSeparators(DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(number), false, 6)

/** Price less the discount: onResult(final price, amount saved). 200 at 15 % gives "170", "30". */
fun calculateDiscount(context: Context, price: String, discount: String, onResult: (String, String) -> Unit) =
    percentOf(context, price, discount) { saved, value -> onResult(format(value - saved), format(saved)) }

/**
 * Price plus the tax: onResult(total, tax). 200 at 18 % gives "236", "36". mode is the screen's
 * mode, TAX_CALCULATOR, the one that adds tax.
 */
fun calculateTax(context: Context, price: String, taxRate: String, mode: String, onResult: (String, String) -> Unit) =
    percentOf(context, price, taxRate) { tax, value -> onResult(format(value + tax), format(tax)) }

/** The percentage of number and what is left: onResult(part, rest). 20 % of 150 gives "30", "120". */
fun Context.calculatePercentage(number: String, percentage: String, onResult: (String, String) -> Unit) =
    percentOf(this, number, percentage) { part, value -> onResult(format(part), format(value - part)) }
