/*
 * Pins the editing rules of CalculatorDisplayHelper: appendInput for a plain number field and
 * appendKey for the scientific pad's expression, each given the current text, the key and whether
 * that text is a finished result. The cases cover leading zeros, a single decimal point, operator
 * replacement, which keys may open an expression, implied multiplication and what a key does after
 * a result.
 */
package display

import display.CalculatorDisplayHelper.appendInput
import display.CalculatorDisplayHelper.appendKey
import display.CalculatorDisplayHelper.removeLast
import org.junit.Assert.assertEquals
import org.junit.Test

class CalculatorDisplayHelperTest {

    @Test
    fun editsANumberField() {
        assertEquals("7", appendInput("0", "7", false))
        // On an empty field "00" gives a single 0, not a string of zeros.
        assertEquals("0", appendInput("", "00", false))
        assertEquals("1200", appendInput("12", "00", false))
        assertEquals("0.", appendInput("", ".", false))
        // 12.5 already has a point, so a second one is dropped.
        assertEquals("12.5", appendInput("12.5", ".", false))
        // after a result the next key starts a new number
        assertEquals("4", appendInput("123", "4", true))
        assertEquals("1", removeLast("12"))
        // Removing the only digit leaves 0 rather than an empty field.
        assertEquals("0", removeLast("5"))
    }

    @Test
    fun appendsKeysOfTheScientificPad() {
        assertEquals("12+", appendKey("12", "+", false))
        // an operator replaces the one before it, but "−" may follow "×" for a negative operand
        assertEquals("12×", appendKey("12+", "×", false))
        assertEquals("2×−", appendKey("2×", "−", false))
        // only "−" can start an expression or follow "("
        assertEquals("", appendKey("", "×", false))
        assertEquals("−", appendKey("", "−", false))
        // ÷ right after an open parenthesis is dropped, leaving the text as it was.
        assertEquals("(", appendKey("(", "÷", false))
        assertEquals("", appendKey("", "%", false))
        // implied multiplication
        assertEquals("2×sin(", appendKey("2", "sin(", false))
        assertEquals("(2+3)×4", appendKey("(2+3)", "4", false))
        // A point after π starts a new number, so both × and a leading 0 are inserted.
        assertEquals("π×0.", appendKey("π", ".", false))
        assertEquals("2.5", appendKey("2.5", ".", false))
        // after "=": a number starts over, an operator goes on from the answer
        assertEquals("7", appendKey("42", "7", true))
        assertEquals("42+", appendKey("42", "+", true))
    }
}
