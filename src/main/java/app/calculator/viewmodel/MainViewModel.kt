/*
 * Evaluates typed infix expressions and publishes either the formatted answer or an error string
 * resource through two LiveData fields. calculate checks parenthesis balance, can repair
 * unbalanced input, then runs normalizeExpression, the private toPostfix evaluator, formatResult
 * and the preferred grouping separator in that order. toPostfix collapses each closed
 * parenthesised group into one evaluated token before it evaluates the outer stack. The other
 * members each read or write a single preference key through appPreference.
 */
package app.calculator.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialogs.AppPreferences
import app.dialogs.CalculatorError
import app.dialogs.CalculatorException
import app.dialogs.GradingSystem
import calc.expr.CountryCodes
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import history.HistoryRepository
import java.util.Collections
import java.util.Stack

class MainViewModel(
    private val appPreference: AppPreferences,
    val historyRepository: HistoryRepository
) : ViewModel() {

    var isReady = false
    var isBusy = false
    var displayInput = ""
    var displayResult = ""
    var historyExpression = ""
    /** The home keypad's trig keys show their inverse functions. */
    var isInverseMode = false

    val resultLiveData = MutableLiveData<String>()
    /**
     * Holds a string resource id for the current error, or -1 when there is none; the balanced and
     * repaired paths of calculate reset it to -1 before evaluation.
     */
    val errorLiveData = MutableLiveData(-1)

    fun calculate(expression: String) {
        val formattedExpression: String

        val canBeFormatted = CountryCodes.hasBalancedParentheses(expression)
        if (canBeFormatted) {
            showError(-1)
            // History keeps the text as typed, not the normalized form.
            historyExpression = expression
            formattedExpression = CountryCodes.normalizeExpression(expression)
        } else {
            // Drop trailing opening parentheses
            var openExp = expression
            // Strips every trailing '(' so that, for example, "5*(" becomes "5*" before balancing.
            if ((openExp.last() == '(')) {
                do {
                    if (openExp.last() != '(')
                        break
                    openExp = openExp.dropLast(1)
                } while (openExp.isNotEmpty())
            }

            // Try to fix the result by adding parentheses if missing
            if (openExp.isNotEmpty()) {
                var opensRemoved = 0
                var opensAvailable = 0
                var closesRemoved = 0
                var closesAvailable = 0
                // Counts every '(' and every ')', and each ')' that closes an earlier open '('
                // increments closesRemoved; a ')' with no open '(' before it stays unmatched.
                openExp.forEach { char ->
                    if (char == '(') {
                        opensAvailable++
                        opensRemoved++
                    } else if (char == ')') {
                        closesAvailable++
                        if (opensAvailable > 0) {
                            opensAvailable--
                            closesRemoved++
                        }
                    }
                }
                // opensRemaining counts '(' with no closing partner and closesRemaining counts ')'
                // with no opening partner; for "(2+3" these are 1 and 0, so one ')' is appended,
                // and for "2+3)" they are 0 and 1, so one '(' is prepended.
                val opensRemaining = opensRemoved - closesRemoved
                val closesRemaining = closesAvailable - closesRemoved
                repeat((0 until closesRemaining).count()) {
                    openExp = "($openExp"
                }
                repeat((0 until opensRemaining).count()) {
                    openExp = "$openExp)"
                }
            }
            // Repair is used only when the app_smart_calculation preference is on (default true)
            // and the padded text now balances; history again records the original, unrepaired
            // input.
            val canFix = getPreferences().sharedPreferences.getBoolean("app_smart_calculation", true)
                    && CountryCodes.hasBalancedParentheses(openExp)

            if (canFix) {
                showError(-1)
                historyExpression = expression
                formattedExpression = CountryCodes.normalizeExpression(openExp)
            } else {
                showError(R.string.invalid)
                formattedExpression = ""
            }
        }

        try {
            val result = CountryCodes.formatResult(
                formattedExpression.toPostfix(),
                getPreferences().sharedPreferences.getInt("app_answer_precision", 6)
            )
            // When the separator preference is OFF the text is left unchanged; otherwise grouping
            // separators are added, with the flag set only for INDIAN.
            showResult(
                // Apply number separator (if needed/enabled)
                when (numberSeparator) {
                    GradingSystem.OFF -> result
                    else -> CountryCodes.addGroupingSeparators(result, numberSeparator == GradingSystem.INDIAN, 2)
                }
            )
        } catch (e: CalculatorException) {
            // Known calculator errors map to specific messages; any other CalculatorError shows
            // the invalid message, and any other exception shows the generic error, both clearing
            // the result.
            val reason = when (e.errorType) {
                CalculatorError.DIVIDE_BY_ZERO -> R.string.divide_by_zero
                CalculatorError.VALUE_TOO_LARGE -> R.string.value_too_large
                CalculatorError.DOMAIN_ERROR -> R.string.domain_error
                else -> R.string.invalid
            }
            showError(reason)
            showResult("")
        } catch (e: Exception) {
            showError(R.string.error)
            showResult("")
        }
    }

    fun getOpenFirst() = getPreferences().getString("app_open_first", "")

    fun clearOpenFirst() {
        getPreferences().putString("app_open_first", "removeValue")
    }

    fun saveExpression(expression: String) {
        getPreferences().putString("app_expression_string", expression)
    }

    fun getPhoneLanguages() = getPreferences().getString("phone_languages", "en")

    fun setPhoneLanguages(value: String) {
        getPreferences().putString("phone_languages", value)
    }


    private inline fun showError(reason: Int) {
        errorLiveData.value = reason
    }

    private inline fun showResult(result: String) {
        resultLiveData.value = result
    }

    /**
     * Read from preferences on every access; a missing or unrecognized stored name falls back to
     * INTERNATIONAL.
     */
    val numberSeparator: GradingSystem
        get() {
            val separatorTag = getPreferences().sharedPreferences.getString("app_number_separator", "INTERNATIONAL")!!
            return GradingSystem.values().firstOrNull { it.name == separatorTag }
                ?: GradingSystem.INTERNATIONAL
        }

    private inline fun getPreferences() = appPreference

    fun saveHistoryIntroTime(time: Long) {
        getPreferences().putLong("history_intro_time", time)
    }

    /**
     * Evaluates this normalized infix text and returns the result as a string, passing the
     * app_angle_type preference (default "Deg") to each evaluateStack call; empty input returns an
     * empty string.
     */
    private fun String.toPostfix(): String {
        val exp = this

        var angleType = getPreferences().sharedPreferences.getString("app_angle_type", "Deg")!!

        if (exp.isEmpty()) {
            return ""
        }

        var infix = exp

        // Remove trailing characters that cannot end an expression
        var last = infix.last()
        // Trailing operators or '(' are dropped, so "5+" evaluates as "5"; input made only of such
        // characters throws INVALID_EXPRESSION. A postfix % or ! stays, so "5!" evaluates as 120.
        while (!CountryCodes.isOperandChar(last) && !CountryCodes.isPostfixOperator(last) && last != ')') {
            infix = infix.dropLast(1)
            if (infix.isEmpty()) {
                throw CalculatorException(CalculatorError.INVALID_EXPRESSION)
            }
            last = infix.last()
        }

        // Prefix a leading sign with 0
        if ((infix[0] == '+') || (infix[0] == '-')) {
            // A leading sign gets a 0 operand, so "-5+3" is evaluated as "0-5+3".
            infix = "0$infix"
        }

        // Split the expression into tokens on a stack, evaluating each
        // parenthesised group as soon as it is closed
        val expStack = Stack<String>()
        // Characters that are neither special operators nor parentheses accumulate in element, so
        // multi-character numbers and names form one token.
        var element = ""
        infix.forEach { char ->
            if (CountryCodes.isSpecialOperator(char) || (char == '(')) {
                // Register number
                if (element.isNotEmpty()) {
                    // Add to stack
                    expStack.push(element)
                    // Reset element string
                    element = ""
                }
                // Add to stack
                expStack.push(char.toString())
            } else if (char == ')') {
                // Register number
                if (element.isNotEmpty()) {
                    // Add to stack
                    expStack.push(element)
                    // Reset element string
                    element = ""
                }
                // Popping the group's tokens into tempStack reverses them, leaving the group's
                // first token on top; for "2*(3+4)" tempStack holds 4, +, 3 with 3 on top.
                val tempStack = Stack<String>()
                // Get all available operators and numbers between this parentheses
                while (expStack.isNotEmpty() && (expStack.peek() != "(")) {
                    tempStack.push(expStack.pop())
                }
                // Remove "(" from stack
                expStack.pop()
                // Evaluate the tokens between the parentheses
                val expPostfix = CountryCodes.evaluateStack(tempStack, angleType)
                // Insert the evaluated group back into the stack
                expStack.push(expPostfix)
            } else {
                // Append to number string
                element += char
            }
        }

        // Register any remaining numbers after iteration
        if (element.isNotEmpty()) {
            // Add to stack
            expStack.push(element)
        }

        // Reverse the stack so that it reflects the actual expression
        Collections.reverse(expStack)
        // Reversing puts the first token at the top, the same order tempStack gives each group, so
        // evaluateStack sees both in reading order.
        return CountryCodes.evaluateStack(expStack, angleType)
    }
}
