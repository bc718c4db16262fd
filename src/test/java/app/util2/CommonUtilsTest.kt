/*
 * Checks the length helpers, which convert through meters, and the pound parser. The loop converts
 * every label the unit picker offers to meters and back, so a label that convertLength cannot
 * handle fails the test.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import units.UnitCategories

class CommonUtilsTest {

    @Test
    fun convertsLengthThroughMeters() {
        // A tolerance of 0.05 on 5280 allows for floating-point error in the two conversion steps.
        assertEquals(5280.0, convertLength(1.0, "Mile", "Foot"), 0.05)
        assertEquals(2.54, convertLength(1.0, "Inch", "Centimeter"), 1e-9)
        // the BMI screen's feet to centimeters: 6 ft = 182.88 cm
        assertEquals(182.88f, fromMeters(toMeters("6", "Foot").toString(), "Centimeter"), 0.01f)
        // 100 lb × 0.45359 ≈ 45.359 kg.
        assertEquals(45.359f, FloatParser.poundsToKilograms("100"), 0.001f)
        // every length unit the picker offers is one convertLength knows
        for (unit in UnitLabels.labelsFor(UnitCategories.LENGTH)) {
            // The label is the assertion message, so a failure names the unit.
            assertEquals(unit, 3.0, convertLength(convertLength(3.0, unit, "Meter"), "Meter", unit), 1e-9)
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsTextThatIsNoNumber() {
        // Text that is not a number throws IllegalArgumentException, which also covers
        // NumberFormatException.
        toMeters("abc", "Foot")
    }
}
