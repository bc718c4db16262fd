/*
 * Acts as a two-string callback that writes the saving figures straight into the tip calculator's
 * binding. The per-month text comes first and the total second. It sets view text, so it must be
 * invoked on the main thread.
 */
package base

import com.example.scientific.calculator.ui.fragments.TipCalculator

/**
 * Writes the saving calculator's result into the tip screen: the sum of all deposits in the
 * first result row (total amount) and the deposit per month in the second (monthly saving).
 */
internal class SavingResultBinder(
    private val calculator: TipCalculator
) : (String, String) -> Unit {
    override fun invoke(perMonth: String, total: String) {
        calculator.binding.run {
            finalPrice.text = total
            yourSaved.text = perMonth
        }
    }
}
