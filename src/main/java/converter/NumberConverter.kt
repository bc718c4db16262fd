/*
 * Parsing uses BigInteger, so numbers of any length convert without overflow; the mode, called
 * like a function, is the only place the answer goes.
 */
package converter

/**
 * A number-base conversion of the number-bases screen, named by its source and target base. A
 * mode also receives the converted text and stores it in ConversionState.result, where the screen
 * reads it.
 */
enum class ConversionMode(val toRadix: Int) : (String) -> Unit {
    BinaryToDecimal(10), BinaryToHex(16), BinaryToOctal(8),
    DecimalToBinary(2), DecimalToHex(16), DecimalToOctal(8),
    HexToBinary(2), HexToDecimal(10), HexToOctal(8),
    OctalToBinary(2), OctalToDecimal(10), OctalToHex(16);

    override fun invoke(result: String) {
        ConversionState.result = result
    }
}

object NumberConverter {

    /**
     * Reads input as a whole number in base radix (hex digits in either case) and hands it to mode
     * written in the mode's target base, hex digits in upper case: "ff" from 16 with HexToBinary
     * gives "11111111". Input that is no whole number in that base, such as "12" in base 2 or
     * "1.5", hands on "".
     */
    fun convert(radix: Long, input: String, mode: ConversionMode) {
        // A leading "-" is accepted, so "-ff" from 16 with HexToBinary gives "-11111111".
        val value = input.toBigIntegerOrNull(radix.toInt())
        mode(value?.toString(mode.toRadix)?.uppercase() ?: "")
    }
}
