package app.listeners

import android.view.View
import androidx.core.os.bundleOf
import app.dialogs.AppUtils
import app.ui.base2.SalarySettingsBottomSheet
import app.ui.binding.EditTextPanelBinding
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Click actions of the salary settings sheet, chosen by [kind]. Kind 6 (Done) hands the four
 * settings, in the order the sheet's callback declares them, to the sheet's onDone and closes the
 * sheet; an empty field shows field_empty_msg and keeps the sheet open. A sheet that the system
 * made again has no onDone, so it sends them as whole numbers in a fragment result instead.
 */
class ActionClickListener(
    private val sheet: SalarySettingsBottomSheet,
    private val binding: EditTextPanelBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 6) return
        val values = listOf(
            binding.daysPerWeek, binding.hoursPerWeek, binding.holidaysPerYear, binding.vacationPerYear
        ).map { it.text.toString().trim() }
        if (values.any { it.isEmpty() }) {
            AppUtils.showToast(view.context, view.context.getString(R.string.field_empty_msg))
            return
        }
        sheet.onDone?.invoke(values[0], values[1], values[2], values[3])
            ?: sheet.parentFragmentManager.setFragmentResult(
                SalarySettingsBottomSheet.RESULT_KEY,
                bundleOf(SalarySettingsBottomSheet.RESULT_KEY to values.map { it.toInt() }.toIntArray())
            )
        sheet.dismiss()
    }
}
