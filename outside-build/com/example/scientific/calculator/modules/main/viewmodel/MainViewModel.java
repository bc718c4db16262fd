/*
 * Turns a typed expression into a displayed result. calculate validates the input. If the input is
 * invalid and smart calculation is on, it trims trailing '(' and balances brackets, then validates
 * again. It then evaluates through evaluateExpression, rounds to the saved precision and applies
 * the saved digit grouping. errorLiveData carries -1 for no error or a string resource id.
 * evaluateExpression tokenizes onto a stack and collapses each bracketed group to its value as
 * soon as its ')' is read.
 */
package com.example.scientific.calculator.modules.main.viewmodel;

import android.support.v4.media.h_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import history.HistoryRepository;

import text.StringUtils;

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R;

import errors.UnsupportedOperationError;

import java.util.Collections;
import java.util.Stack;

import calc.CalculatorUtils;

import settings.AppPreference;
import settings.ExpressionException;
import settings.NumberSeparator;
import settings.ExpressionError;

import util.CommonUtils;

public final class MainViewModel extends ViewModel {

    public final AppPreference appPreference;
    public final HistoryRepository historyRepository;

    public final MutableLiveData resultLiveData;
    public final MutableLiveData errorLiveData;

    public boolean isInputValid;
    /**
     * Keeps the input as typed, even when a repaired copy was evaluated, and changes only when the
     * input or its repair is accepted.
     */
    public String lastExpression;
    public boolean isRadians;

    public MainViewModel(AppPreference appPreference, HistoryRepository historyRepository) {
        CommonUtils.checkNotNullParameter(appPreference, "appPreference");
        CommonUtils.checkNotNullParameter(historyRepository, "historyRepository");
        this.appPreference = appPreference;
        this.historyRepository = historyRepository;

        this.lastExpression = "";
        this.resultLiveData = new MutableLiveData();

        this.errorLiveData = new MutableLiveData(-1); // Initialize with default -1
    }

    public final void calculate(String expression) {
        String processedExpression;
        CommonUtils.checkNotNullParameter(expression, "expression");
        String expression2 = expression;
        // Valid input is evaluated unchanged; only invalid input goes through the repair below.
        boolean intputValid = CalculatorUtils.isValidExpression(expression);
        if (intputValid) {
            this.errorLiveData.k(-1);
            this.lastExpression = expression;
            processedExpression = CommonUtils.toEvaluableExpression(expression);
        }
        else {
            // The labeled block lets input made only of '(' skip the counting and reach the
            // smart-calculation check as an empty string.
            balance: {
                if (StringUtils.lastChar(expression) == '(') {
                    // Drop trailing opening brackets; nothing is balanced if none is left
                    while (StringUtils.lastChar(expression2) == '(') {
                        expression2 = StringUtils.dropLastChar(expression2);
                        if (expression2.length() == 0) {
                            break balance;
                        }
                    }
                }
                // countLast counts '(' still open at each point, countFirst every '(', unClosedArr
                // every ')', and matched each ')' that closed an open '('. For "2)+(3" the first
                // ')' finds nothing open, so unClosedArr - matched is 1 and countFirst - matched
                // is 1: one bracket is added on each side.
                int countLast = 0;
                int countFirst = 0;
                int unClosedArr = 0;
                int matched = 0;
                String string = expression2;
                for (int i = string.length(), i2 = 0; i2 < i; ++i2) {
                    char it = string.charAt(i2);
                    if (it == '(') {
                        ++countLast;
                        ++countFirst;
                    }
                    else if (it == ')') {
                        ++unClosedArr;
                        if (countLast > 0) {
                            --countLast;
                            ++matched;
                        }
                    }
                }
                // Add the brackets that are missing on either side
                for (int i = unClosedArr - matched; i > 0; --i) {
                    expression2 = h_2.h("(", expression2);
                }
                for (int i = countFirst - matched; i > 0; --i) {
                    expression2 = expression2 + ")";
                }
            }
            // The repair is only a candidate. If smart calculation is off (it defaults to on) or
            // the repair still fails validation, the invalid message is set and an empty
            // expression is evaluated.
            if (!this.appPreference.prefs.getBoolean("app_smart_calculation", true) || !CalculatorUtils.isValidExpression(expression2)) {
                this.errorLiveData.k(R.string.invalid);
                processedExpression = "";
            }
            else {
                this.errorLiveData.k(-1);
                // lastExpression records the original input, not the repaired one.
                this.lastExpression = expression;
                processedExpression = CommonUtils.toEvaluableExpression(expression2);
            }
        }
        try {
            String rawResult = this.evaluateExpression(processedExpression);
            // Precision defaults to 6 when the setting was never saved.
            int precision = this.appPreference.prefs.getInt("app_answer_precision", 6);
            String roundedExpression = CommonUtils.formatWithPrecision(precision, rawResult);
            // getNumberSeparator reads the preference on each of its two calls; OFF leaves the
            // rounded text as is, and only INDIAN sets the flag passed to formatWithSeparators.
            String result = this.getNumberSeparator() != NumberSeparator.OFF
                    ? CalculatorUtils.formatWithSeparators(roundedExpression, this.getNumberSeparator() == NumberSeparator.INDIAN, 2)
                    : roundedExpression;
            this.resultLiveData.k(result);
        }
        catch (ExpressionException ex) {
            int errorRes;
            // Only ordinals 0 to 3 have messages. Any other ordinal throws
            // UnsupportedOperationError, which the sibling catch below cannot intercept because it
            // is thrown from inside this catch clause.
            switch (ex.error.ordinal()) {
                case 0: {
                    errorRes = R.string.invalid;
                    break;
                }
                case 1: {
                    errorRes = R.string.divide_by_zero;
                    break;
                }
                case 2: {
                    errorRes = R.string.value_too_large;
                    break;
                }
                case 3: {
                    errorRes = R.string.domain_error;
                    break;
                }
                default: {
                    throw new UnsupportedOperationError();
                }
            }
            // Store errorRes in LiveData
            this.errorLiveData.k(errorRes);
            this.resultLiveData.k("");
        }
        catch (Exception e) {
            this.errorLiveData.k(R.string.error);
            this.resultLiveData.k("");
        }
    }

    public final String getOpenFirst() {
        // Returns the saved value, or an empty string when none is saved.
        return this.appPreference.getString("app_open_first", "");
    }

    public final String evaluateExpression(String expression) {
        // The setting is passed as text, "Deg" by default, to evaluateTokens; despite the name it
        // is not a boolean.
        String isRadians = this.appPreference.getString("app_angle_type", "Deg");

        // Empty input, as calculate sends after a rejected expression, yields an empty result
        // rather than an error.
        if (expression.length() == 0) {
            return "";
        }
        // Handle expressions ending with operators or opening parentheses
        String normalizedExpression = expression;
        char lastChar = StringUtils.lastChar(normalizedExpression);
        // Characters are dropped from the end one at a time until a digit, constant or ')' ends
        // the text, so "5*(" becomes "5". Text with none of these throws INVALID_EXPRESSION.
        while (!CalculatorUtils.isDigitChar(lastChar) && !CalculatorUtils.isConstantChar(lastChar) && lastChar != ')') {
            normalizedExpression = StringUtils.dropLastChar(normalizedExpression);
            if (normalizedExpression.length() <= 0) {
                throw new ExpressionException(ExpressionError.INVALID_EXPRESSION);
            }
            lastChar = StringUtils.lastChar(normalizedExpression);
        }

        // Handle expressions starting with '+' or '-'. Prepend "0" if necessary.
        if (normalizedExpression.charAt(0) == '+' || normalizedExpression.charAt(0) == '-') {
            // "-3" becomes "0-3", giving the leading sign a left operand.
            normalizedExpression = "0" + normalizedExpression;
        }

        // Split into tokens, evaluating each bracketed group as soon as it is closed
        Stack tokens = new Stack();
        StringBuilder currentToken = new StringBuilder();
        String str = normalizedExpression;
        for (int i = 0, length = str.length(); i < length; ++i) {
            char c = str.charAt(i);
            // Operators and '(' each become one-character tokens after the pending operand is
            // flushed; every other character except ')' extends the current operand.
            if (!CalculatorUtils.isOperator(c) && c != '(') {
                if (c == ')') {
                    if (currentToken.length() > 0) {
                        tokens.push(currentToken.toString());
                        currentToken.setLength(0);
                    }
                    Stack subTokens = new Stack();
                    // Popping into a second stack leaves the group's first token on top. For
                    // "2*(3+4)" the pops are "4", "+", "3", so subTokens has "3" on top; the
                    // group's value then replaces "(" on the main stack.
                    while (!tokens.empty() && !CommonUtils.areEqual(tokens.peek(), "(")) {
                        subTokens.push(tokens.pop());
                    }
                    // Removes the matching "("; with none on the stack this pop throws
                    // EmptyStackException, which calculate reports as a generic error.
                    tokens.pop();
                    tokens.push(CalculatorUtils.evaluateTokens(subTokens, isRadians));
                    continue;
                }
                currentToken.append(c);
                continue;
            }
            if (currentToken.length() > 0) {
                tokens.push(currentToken.toString());
                currentToken.setLength(0);
            }
            tokens.push(String.valueOf(c));
        }
        if (currentToken.length() > 0) {
            tokens.push(currentToken.toString());
        }
        // Reversing puts the first token on top, the same order evaluateTokens gets for a
        // bracketed group.
        Collections.reverse(tokens);
        return CalculatorUtils.evaluateTokens(tokens, isRadians);
    }

    public final NumberSeparator getNumberSeparator() {
        // The stored text must equal a constant name. The default "INTERNATIONAL" is itself a
        // name, so a missing setting resolves inside the loop.
        String numberSeparator = this.appPreference.getString("app_number_separator", "INTERNATIONAL");

        // Manually map the string back to the corresponding enum value
        NumberSeparator[] values = NumberSeparator.values();
        for (NumberSeparator separator : values) {
            if (CommonUtils.areEqual(separator.name(), numberSeparator)) {
                return separator;
            }
        }
        return NumberSeparator.INTERNATIONAL; // Return a default value if not found
    }

    public final void setPhoneLanguages(String phoneLanguages) {
        CommonUtils.checkNotNullParameter(phoneLanguages, "value");
        // Stored under "phone_languages"; the null check reports the parameter as "value".
        this.appPreference.putString("phone_languages", phoneLanguages);
    }
}
