/*
 * Turns the two typed dates into an age breakdown. onClick trims and parses both fields with
 * parseDate and reports unreadable dates, or a start after the end, by toast. Otherwise it passes
 * the typed texts and five numbers from ageBetween to the result dialog. ageBetween calls
 * monthsAndDays twice: once from start to end, then from end to the next anniversary.
 */
package listeners

import android.view.View
import app.dialogs.AppUtils
import app.ui.base2.DateAgeResultDialog
import app.ui.binding.CalculatorKeypadBinding
import com.example.scientific.calculator.ui.fragments.DateAgeCalculator
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The calculate button of the date screen (kind 4): reads the start and end dates (dd/MM/yyyy) and
 * shows the age between them, with the time left to the next anniversary, in DateAgeResultDialog.
 */
class CalculateClickListener(
    private val binding: CalculatorKeypadBinding,
    private val fragment: DateAgeCalculator,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.requireActivity()
        val startDate = binding.inputStartDate.text.toString().trim()
        val endDate = binding.inputEndDate.text.toString().trim()
        val start = parseDate(startDate)
        val end = parseDate(endDate)
        if (start == null || end == null) {
            AppUtils.showToast(activity, activity.getString(R.string.enter_correct_value))
            return
        }
        val age = ageBetween(start, end)
        if (age == null) {
            AppUtils.showToast(activity, activity.getString(R.string.start_date_after_end))
            return
        }
        // The arguments in order are years, months and days, then the months and days to the next
        // anniversary; the dialog gets the trimmed texts as typed, not reformatted dates.
        DateAgeResultDialog(fragment, startDate, endDate)(
            age[0].toString(), age[1].toString(), age[2].toString(), age[3].toString(), age[4].toString()
        )
    }

    companion object {
        /**
         * A double, so the division in monthsAndDays is not truncated; rounding then absorbs a day
         * that daylight-saving time makes an hour short or long.
         */
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000.0

        /** A dd/MM/yyyy date in the device's digits or in Latin ones; null when it is none. */
        @JvmStatic
        fun parseDate(text: String): Calendar? {
            for (locale in listOf(Locale.getDefault(), Locale.ENGLISH)) {
                // Non-lenient, so an impossible date such as a 31st of February throws instead of
                // rolling into March.
                val format = SimpleDateFormat("dd/MM/yyyy", locale).apply { isLenient = false }
                try {
                    return Calendar.getInstance().apply { time = format.parse(text)!! }
                } catch (e: ParseException) {
                }
            }
            return null
        }

        /**
         * Years, months and days from start to end, then the months and days from end to the next
         * anniversary of start; null when end comes before start. A month is counted from a day to
         * the same day of the next month (the last day where that month is shorter).
         */
        @JvmStatic
        fun ageBetween(start: Calendar, end: Calendar): IntArray? {
            val age = monthsAndDays(start, end) ?: return null
            // Example: 15 March to 20 August three years later gives 41 months and 5 days, so 3
            // years, 5 months and 5 days, and next is 15 March of the following year.
            val next = (start.clone() as Calendar).apply { add(Calendar.YEAR, age[0] / 12 + 1) }
            // Continuing, if that February has 29 days, 20 August to 15 March is 6 months and 24
            // days, giving [3, 5, 5, 6, 24]; on the anniversary itself this reads 12 months, 0
            // days.
            val untilNext = monthsAndDays(end, next)!!
            return intArrayOf(age[0] / 12, age[0] % 12, age[1], untilNext[0], untilNext[1])
        }

        /** Whole months from start to end and the days left over; null when end is before start. */
        private fun monthsAndDays(start: Calendar, end: Calendar): IntArray? {
            if (end.before(start)) return null
            var months = (end[Calendar.YEAR] - start[Calendar.YEAR]) * 12 +
                    end[Calendar.MONTH] - start[Calendar.MONTH]
            var days = end[Calendar.DAY_OF_MONTH] - start[Calendar.DAY_OF_MONTH]
            // Example: 31 January to 1 March of a leap year gives 2 months and -30 days. One month
            // is taken back, the anchor is clamped to 29 February, and days becomes 1.
            if (days < 0) {
                months--
                val anchor = (start.clone() as Calendar).apply { add(Calendar.MONTH, months) }
                days = Math.round((end.timeInMillis - anchor.timeInMillis) / DAY_MILLIS).toInt()
            }
            return intArrayOf(months, days)
        }
    }
}
