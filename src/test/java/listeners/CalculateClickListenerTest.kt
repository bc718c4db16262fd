/*
 * Checks CalculateClickListener's parseDate, which reads day/month/year text, and ageBetween,
 * which gives the age as years, months and days, then the months and days to the next anniversary,
 * or null when the end comes first.
 */
package listeners

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CalculateClickListenerTest {

    /** Years, months, days of the age and months, days to the next anniversary, or null. */
    private fun age(start: String, end: String): IntArray? {
        // The !! makes a date the parser rejects fail the test at once.
        val from = CalculateClickListener.parseDate(start)!!
        val to = CalculateClickListener.parseDate(end)!!
        return CalculateClickListener.ageBetween(from, to)
    }

    @Test
    fun countsYearsMonthsDaysAndTheTimeToTheNextBirthday() {
        // 10 Feb to 1 Mar 2024 is 20 days (leap February); 1 Mar to 10 May is 2 months 9 days
        assertArrayEquals(intArrayOf(33, 9, 20, 2, 9), age("10/05/1990", "01/03/2024"))
        // a month from 31 January ends on the last day of February
        assertArrayEquals(intArrayOf(0, 1, 1, 10, 30), age("31/01/2023", "01/03/2023"))
        // on the birthday itself: whole years, and a full year to the next one
        assertArrayEquals(intArrayOf(34, 0, 0, 12, 0), age("10/05/1990", "10/05/2024"))
        // a 29 February birthday: not yet 24 on 28 February 2024, the next one is the next day
        assertArrayEquals(intArrayOf(23, 11, 30, 0, 1), age("29/02/2000", "28/02/2024"))
    }

    @Test
    fun anEndBeforeTheStartOrANonDateGivesNothing() {
        // An end one day before the start gives null, not a negative age.
        assertNull(age("02/01/2024", "01/01/2024"))
        // 31 February is rejected rather than rolled over into March.
        assertNull(CalculateClickListener.parseDate("31/02/2024"))
        assertNull(CalculateClickListener.parseDate(""))
    }
}
