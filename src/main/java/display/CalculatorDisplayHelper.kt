/*
 * Pure string functions: each takes the current text and a key and returns the new text, so
 * callers keep the result themselves.
 */
package display

import calc.expr.CountryCodes

/**
 * Edits the text of a calculator display one key at a time: the single-number fields of the tool
 * screens (appendInput, removeLast) and the expression of the scientific keypad (appendKey).
 */
object CalculatorDisplayHelper {

    /**
     * Appends a digit key ("0".."9", "00") or "." to the number in current. With startNew the old
     * number is dropped first. A lone "0" is replaced by the digits ("0" + "7" gives "7"), a second
     * "." is ignored, and "." on an empty field gives "0.".
     */
    @JvmStatic
    fun appendInput(current: String, key: String, startNew: Boolean): String {
        val text = if (startNew) "" else current
        return when {
            key == "." -> when {
                text.contains('.') -> text
                text.isEmpty() -> "0."
                else -> text + key
            }
            // Leading zeros are trimmed only on an empty or "0" field, so "00" there leaves "0",
            // while on "5" it gives "500".
            text.isEmpty() || text == "0" -> key.trimStart('0').ifEmpty { "0" }
            else -> text + key
        }
    }

    /** Backspace on a number field: drops the last character, and an emptied field shows "0". */
    @JvmStatic
    fun removeLast(text: String): String = text.dropLast(1).ifEmpty { "0" }

    /**
     * Appends a key of the scientific keypad to expr. After a result (isReady) a number key starts
     * a new expression and any other key goes on from the answer. An operator replaces the
     * operators that end expr, except that "−" may follow "×", "÷" and "^" ("2×−3"); "+", "×",
     * "÷", "^", "%", "!" and ")" are not added where no operand stands before them, so expr comes
     * back unchanged. A number, constant, function or "(" right after an operand gets an implied
     * "×": "2" + "sin(" gives "2×sin(".
     */
    @JvmStatic
    fun appendKey(expr: String, key: String, isReady: Boolean): String {
        if (key.isEmpty()) return expr
        val first = key[0]
        // Only a number key clears the answer; an operator after a result works on it, so a ready
        // "12" plus "+" gives "12+".
        val text = if (isReady && (first.isDigit() || first == '.')) "" else expr
        val last = text.lastOrNull()
        val afterOperand = last != null && (CountryCodes.isOperandChar(last) || last == ')' ||
                CountryCodes.isPostfixOperator(last))
        return when {
            // "−" is checked before the operator rule, so it may start an expression or follow
            // "×"; after a plus or a minus it replaces that one sign, so "2+" gives "2−".
            key == "−" -> if (last == '+' || last == '−' || last == '-') text.dropLast(1) + key else text + key
            CountryCodes.isOperatorChar(first) -> {
                // All trailing operators are dropped before the new one is added, so "2×−" plus
                // "+" gives "2+"; on empty text or after "(" the key is ignored.
                val operand = CountryCodes.trimTrailingWhile(text) { CountryCodes.isOperatorChar(it) }
                if (operand.isEmpty() || operand.last() == '(') text else operand + key
            }
            CountryCodes.isPostfixOperator(first) || first == ')' -> if (afterOperand) text + key else text
            first == '.' -> when {
                // Only the number being typed is checked: in "1.5+2" that is "2", so "." is still
                // added.
                text.takeLastWhile { it.isDigit() || it == '.' }.contains('.') -> text
                last != null && last.isDigit() -> text + key
                // After ")" the dot starts a new number with an implied "×", giving ")×0.".
                afterOperand -> text + "×0" + key
                else -> text + "0" + key
            }
            // afterOperand being true means last is not null here; a digit after a digit just
            // extends the number, while ")" plus "3" gives ")×3".
            afterOperand && !(first.isDigit() && last!!.isDigit()) -> text + "×" + key
            else -> text + key
        }
    }
}
