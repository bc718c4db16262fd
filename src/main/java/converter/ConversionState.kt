/*
 * Both are Kotlin objects, so every screen reads and writes one shared conversion, and nothing
 * here resets it.
 */
package converter

/**
 * The conversion the number-bases screen is running: input text, the labels of the source and
 * target systems ("Binary", "Octal", "Decimal", "Hexadecimal") and the converted text.
 */
object ConversionState {
    var input: String? = null
    var from = ""
    var to = ""
    var result: String? = null

    fun isBinaryValid() = matches("[01]+")

    fun isOctalValid() = matches("[0-7]+")

    fun isDecimalValid() = matches("[0-9]+")

    /**
     * The pattern must match the whole input, so null or empty input is never valid.
     */
    private fun matches(digits: String) = input?.matches(Regex(digits)) == true
}

/** The octal text the screen's octal-to-binary branch expands digit by digit. */
object OctalState {
    var input: String? = null
}
