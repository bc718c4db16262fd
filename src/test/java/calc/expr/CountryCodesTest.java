/*
 * Tests the CountryCodes expression engine without the UI: normalizeExpression rewrites the
 * display symbols, evaluateStack reduces a token stack in a given angle mode, formatResult turns
 * the value into display text, and addGroupingSeparators and stripCommas add and remove grouping.
 * A failure comes out as a CalculatorException carrying a CalculatorError type.
 */
package calc.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.dialogs.CalculatorError;
import app.dialogs.CalculatorException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Stack;
import org.junit.Test;

public class CountryCodesTest {

    /** The engine's stacks hold the leftmost token on top. */
    private static Stack<String> tokens(String... leftToRight) {
        Stack<String> stack = new Stack<>();
        stack.addAll(Arrays.asList(leftToRight));
        // addAll leaves the rightmost token on top; reversing puts the leftmost token on top, so
        // tokens("2", "+", "3") pops 2 first.
        Collections.reverse(stack);
        return stack;
    }

    private static String evaluate(String... leftToRight) {
        // "Deg" makes sin take its argument in degrees, so sin 30 = 0.5.
        return CountryCodes.formatResult(CountryCodes.evaluateStack(tokens(leftToRight), "Deg"), 6);
    }

    @Test
    public void evaluatesPrecedenceParenthesesAndFunctions() {
        // "2 + 3 × (4 − 1)": normalizeExpression turns the minus into "+-" and × into *
        assertEquals("2+3*(4+-1)", CountryCodes.normalizeExpression("2+3\u00d7(4\u22121)"));
        // the parenthesised group is evaluated first, as the calculator does when ')' closes it
        String group = CountryCodes.evaluateStack(tokens("4", "+", "-1"), "Deg");
        assertEquals("11", evaluate("2", "+", "3", "*", group));
        // sin in degrees, then 10% of it added to 2: "2 + sin 30" → 2.5
        assertEquals("2.5", evaluate("2", "+", "sin", "30"));
        // After +, a percent is taken of the left operand: 10 % of 200 is 20, so the result is
        // 220.
        assertEquals("220", evaluate("200", "+", "10", "%"));
        // ! is a postfix token: 5! = 120.
        assertEquals("120", evaluate("5", "!"));
        // a fractional exponent is not cut to a whole one: 4 ^ 0.5 is the square root
        assertEquals("2", evaluate("4", "^", "0.5"));
    }

    @Test
    public void reportsTheErrorOfAFailedExpression() {
        try {
            // The error is thrown straight out of evaluateStack.
            evaluate("1", "/", "0");
            fail("division by zero must fail");
        } catch (CalculatorException e) {
            assertEquals(CalculatorError.DIVIDE_BY_ZERO, e.getErrorType());
        }
        try {
            // The factorial of a non-integer is a domain error, not a divide-by-zero.
            evaluate("2.5", "!");
            fail("factorial of a fraction must fail");
        } catch (CalculatorException e) {
            assertEquals(CalculatorError.DOMAIN_ERROR, e.getErrorType());
        }
    }

    @Test
    public void groupsTheIntegerPartOfEachNumber() {
        // mask 2 selects ',': international groups of three, the fraction is left alone
        assertEquals("1,234,567.891", CountryCodes.addGroupingSeparators("1234567.891", false, 2));
        // Indian: three digits, then pairs; mask 6 forces international grouping
        assertEquals("12,34,567", CountryCodes.addGroupingSeparators("1234567", true, 2));
        assertEquals("1,234,567", CountryCodes.addGroupingSeparators("1234567", true, 6));
        // every operand of an expression, no separator right after a sign, scientific results untouched
        assertEquals("12,345\u00d76,789", CountryCodes.addGroupingSeparators("12345\u00d76789", false, 2));
        // The sign stays first, and no separator follows it.
        assertEquals("-123,456", CountryCodes.addGroupingSeparators("-123456", false, 2));
        // A number in E notation is left ungrouped.
        assertEquals("1.5E10", CountryCodes.addGroupingSeparators("1.5E10", false, 2));
        // stripCommas undoes the grouping before a number is edited or parsed
        assertEquals("1234567.891", CountryCodes.stripCommas("1,234,567.891"));
        // Indian grouping is also stripped back to plain digits.
        assertEquals("1234567", CountryCodes.stripCommas(CountryCodes.addGroupingSeparators("1234567", true, 2)));
    }
}
