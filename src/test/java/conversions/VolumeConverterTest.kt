/*
 * Checks VolumeConverter.convert against known factors between US and UK gallons, pints, cubic
 * meters and liters, round-trips 2.5 of every volume label the picker lists through liters, and
 * expects an unknown unit name to throw IllegalArgumentException.
 */
package conversions

import app.util2.UnitLabels
import org.junit.Assert.assertEquals
import org.junit.Test
import units.UnitCategories

class VolumeConverterTest {

    @Test
    fun convertsEveryVolumeUnitThePickerOffers() {
        assertEquals(3.785411784, VolumeConverter.convert(1.0, "Gallon(US)", "Liter"), 1e-9)
        assertEquals(1000.0, VolumeConverter.convert(1.0, "Cubic Meter", "Liter"), 1e-9)
        assertEquals(8.0, VolumeConverter.convert(1.0, "Gallon(US)", "Pint(US)"), 1e-9)
        // The looser tolerance matches the five decimal places of the expected factor.
        assertEquals(1.20095, VolumeConverter.convert(1.0, "Gallon(UK)", "Gallon(US)"), 1e-5)
        for (unit in UnitLabels.labelsFor(UnitCategories.VOLUME)) {
            // The unit is the failure message, so a factor that does not invert names its label; a
            // label the converter lacks throws instead.
            assertEquals(unit, 2.5, VolumeConverter.convert(VolumeConverter.convert(2.5, unit, "Liter"), "Liter", unit), 1e-9)
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun rejectsAnUnknownUnit() {
        VolumeConverter.convert(1.0, "Barrel", "Liter")
    }
}
