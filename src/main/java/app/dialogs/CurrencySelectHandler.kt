/*
 * Handles a currency pick from the sheet. A code different from selectedCode is passed to
 * onCurrencyPicked, while the already selected code only shows a toast naming it. The sheet is
 * dismissed in both cases.
 */
package app.dialogs

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class CurrencySelectHandler(
    private val selectedCode: String?,
    private val onCurrencyPicked: (String, String, String) -> Unit,
    private val activity: Activity,
    private val sheet: BottomSheetDialog
) : (String, String, String) -> Unit {

    override fun invoke(code: String, name: String, symbol: String) {
        if (selectedCode != code) {
            onCurrencyPicked(code, name, symbol)
        } else {
            AppUtils.showToast(
                activity,
                code + activity.getString(R.string.is_selected_as_base_currency)
            )
        }
        sheet.dismiss()
    }
}
