/*
 * Callback that shows tip results on the tip calculator's binding: the per-person amount in
 * finalPrice, the tip in yourSaved and the bill total in totalText.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.TipCalculator

internal class TipResultBinder(
    private val calculator: TipCalculator
) : (String, String, String) -> Unit {
    override fun invoke(perPerson: String, tip: String, bill: String) {
        calculator.binding.run {
            finalPrice.text = perPerson
            yourSaved.text = tip
            totalText.text = bill
        }
    }
}
