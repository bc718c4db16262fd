/*
 * Parses BMI text to Float, giving null for non-numbers, and converts pound text to kilograms (10
 * gives about 4.536).
 */
package app.util2

/** Number parsing of the BMI screen. */
object FloatParser {
    private const val KILOGRAMS_PER_POUND = 0.45359237f

    @JvmStatic
    fun parseOrNull(text: String): Float? = text.toFloatOrNull()

    @JvmStatic
    fun poundsToKilograms(pounds: String): Float = pounds.toFloat() * KILOGRAMS_PER_POUND
}
