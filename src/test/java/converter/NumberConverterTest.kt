/*
 * Tests NumberConverter, which leaves its answer in the shared ConversionState.result instead of
 * returning it, so the helper resets that field before each call and reads it afterwards. The
 * cases cover several base pairs, lower-case hex digits, a value past 64 bits, digits outside the
 * base giving an empty result, and ConversionState's per-base checks on its shared input field.
 */
package converter

import converter.ConversionMode.BinaryToDecimal
import converter.ConversionMode.BinaryToOctal
import converter.ConversionMode.HexToDecimal
import converter.ConversionMode.HexToOctal
import converter.ConversionMode.OctalToHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NumberConverterTest {

    /** As the number-bases screen does: clear the result, convert, read ConversionState.result. */
    private fun convert(radix: Long, input: String, mode: ConversionMode): String? {
        // Without this reset, a call that sets nothing would hand back the result a previous call
        // left behind.
        ConversionState.result = null
        NumberConverter.convert(radix, input, mode)
        return ConversionState.result
    }

    @Test
    fun convertsBetweenBasesBothWays() {
        assertEquals("45", convert(2L, "101101", BinaryToDecimal))
        assertEquals("55", convert(2L, "101101", BinaryToOctal))
        // 55 in octal is 45, the same value as the binary input above, and 45 is 2D in hex.
        assertEquals("2D", convert(8L, "55", OctalToHex))
        // hex keys may come in lower case
        assertEquals("255", convert(16L, "ff", HexToDecimal))
        assertEquals("377", convert(16L, "FF", HexToOctal))
        // no 64-bit overflow: 2^64
        assertEquals("18446744073709551616", convert(16L, "10000000000000000", HexToDecimal))
    }

    @Test
    fun rejectsInputThatIsNoWholeNumberInItsBase() {
        assertEquals("", convert(2L, "102", BinaryToDecimal))
        assertEquals("", convert(16L, "G1", HexToDecimal))

        // The validity checks read the shared input field, so each case sets it first: 1021 has a
        // 2, which rules out binary but not octal.
        ConversionState.input = "1021"
        assertFalse(ConversionState.isBinaryValid())
        assertTrue(ConversionState.isOctalValid())
        ConversionState.input = "19"
        assertFalse(ConversionState.isOctalValid())
        assertTrue(ConversionState.isDecimalValid())
        ConversionState.input = "1A"
        assertFalse(ConversionState.isDecimalValid())
    }
}
