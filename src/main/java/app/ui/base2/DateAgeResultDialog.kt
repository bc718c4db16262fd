/*
 * Acts as a five-string callback that builds a plain Dialog on the fragment's activity, fills the
 * age binding with the figures, wires its OK and share buttons, and shows it.
 */
package app.ui.base2

import android.app.Dialog
import app.currency2.ClickListener
import app.dialogs.DateBottomSheetBindingFactory
import app.ui.binding.DateBottomSheetBinding
import com.example.scientific.calculator.ui.fragments.DateAgeCalculator
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Shows the age result of [DateAgeCalculator] in a dialog: the years / months /
 * days figures plus the months and days until the next anniversary.
 */
internal class DateAgeResultDialog(
    private val fragment: DateAgeCalculator,
    private val startDate: String,
    private val endDate: String
) : (String, String, String, String, String) -> Unit {

    override fun invoke(
        years: String,
        months: String,
        days: String,
        monthsUntilNext: String,
        daysUntilNext: String
    ) = showAgeDialog(years, months, days, monthsUntilNext, daysUntilNext)

    fun showAgeDialog(
        years: String,
        months: String,
        days: String,
        monthsUntilNext: String,
        daysUntilNext: String
    ) {
        // Throws if the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        // The factory creates the binding on the first read of value, at setContentView, and every
        // later read returns that same instance, so the labels filled below belong to the view the
        // dialog shows.
        val ageScreen = lazy(DateBottomSheetBindingFactory(activity))

        val dialog = Dialog(activity)
        dialog.setContentView((ageScreen.value as DateBottomSheetBinding).root)

        (ageScreen.value as DateBottomSheetBinding).yearsText.text = years
        (ageScreen.value as DateBottomSheetBinding).daysText.text = days

        (ageScreen.value as DateBottomSheetBinding).monthsText.text = months

        (ageScreen.value as DateBottomSheetBinding).monthsDetail.apply {
            val x = activity.getString(R.string.months)
            // The label sits above the count: with monthsUntilNext "3" the text is the months
            // label, a line break, then 3.
            val str = "$x\n$monthsUntilNext"
            text = str
        }

        (ageScreen.value as DateBottomSheetBinding).daysDetail.apply {
            val x = activity.getString(R.string.days)
            val str = "$x\n$daysUntilNext"
            text = str
        }

        (ageScreen.value as DateBottomSheetBinding).okButton.setOnClickListener {
            dialog.dismiss()
        }
        (ageScreen.value as DateBottomSheetBinding).shareDate.setOnClickListener(
            ClickListener(ageScreen.value as DateBottomSheetBinding, activity, dialog, 6)
        )

        // Shown last, once all labels and click listeners are in place.
        dialog.show()

    }


}
