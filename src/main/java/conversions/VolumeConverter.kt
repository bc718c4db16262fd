/*
 * Converts volumes by way of cubic meters: the value is multiplied by the source unit's factor and
 * divided by the target unit's.
 */
package conversions

/** Volume conversion of the unit converter (volume category) and the fuel screens. */
object VolumeConverter {
    // cubic meters per unit; the names are those of Constants.volume
    private val cubicMeters = mapOf(
        "Liter" to 1e-3,
        "Milliliter" to 1e-6,
        "Gallon(US)" to 3.785411784e-3,
        "Gallon(UK)" to 4.54609e-3,
        "Cubic Meter" to 1.0,
        "Cubic Foot" to 0.028316846592,
        "Cubic Inch" to 1.6387064e-5,
        "Quart(US)" to 9.46352946e-4,
        "Pint(US)" to 4.73176473e-4,
        "Cup(US)" to 2.365882365e-4,
        "Fluid Ounce(US)" to 2.95735295625e-5
    )

    /** Converts value from one volume unit to another; an unknown unit name throws IllegalArgumentException. */
    fun convert(value: Double, fromUnit: String, toUnit: String): Double =
        value * factor(fromUnit) / factor(toUnit)

    /**
     * A unit name must match a key exactly, case and brackets included; 2 "Gallon(US)" to "Liter"
     * is 2 × 3.785411784e-3 / 1e-3 = 7.570823568.
     */
    private fun factor(unit: String) = cubicMeters[unit] ?: throw IllegalArgumentException("Invalid volume unit: $unit")
}
