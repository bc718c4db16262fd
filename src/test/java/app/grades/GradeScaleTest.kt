/*
 * Checks the GradeScale tables: each letter grade maps to points from 4.0 down to 0.0, and
 * credit-hour names map to their codes.
 */
package app.grades

import org.junit.Assert.assertEquals
import org.junit.Test

class GradeScaleTest {

    @Test
    fun mapsEachLetterGradeToItsPoints() {
        assertEquals(
            listOf(4.0, 3.67, 3.33, 3.0, 2.67, 2.33, 2.0, 1.67, 1.33, 1.0, 0.67, 0.0),
            GradeScale.LETTER_GRADES.map { GradeScale.gradeToPoints(it) }
        )
        // an unknown or lower-case grade scores like F
        assertEquals(0.0, GradeScale.gradeToPoints("a"), 0.0)
        // The name at index 2 maps to "03 Credit hr".
        assertEquals("03 Credit hr", GradeScale.creditHourToCode(GradeScale.CREDIT_HOUR_NAMES[2]))
        // Plain "3" is not a name in the list and gives the empty string.
        assertEquals("", GradeScale.creditHourToCode("3"))
    }
}
