/*
 * Converts a decimal string to another base by repeated division. Digits go into the shared static
 * fields, and the reversed string is delivered through the returnResult callback rather than
 * returned. Every call overwrites digits, radix and remaining. After a call, digits still holds
 * the least-significant-first form, and remaining is 0 for positive input.
 */
package radix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decimal to binary, octal or hexadecimal for the number-bases screen.
 */
public final class DecimalConverter {

    /**
     * This is working state for convert. The start of each call resets it.
     */
    public static String digits = "";
    public static long radix;
    public static long remaining;

    /**
     * Example: "255" with base 16 collects "FF" and yields "FF". "10" with base 2 collects "0101"
     * and yields "1010". Values of zero or below skip the loop and yield "". Base must be at least
     * 2; with base 1 remaining never drops. A non-numeric numValue throws NumberFormatException.
     */
    public static final void convert(String numValue, int base, Function1<? super String, Unit> returnResult) {
        // These null checks throw on a null argument before any field is touched.
        Intrinsics.checkNotNullParameter(numValue, "numValue");
        Intrinsics.checkNotNullParameter(returnResult, "returnResult");
        remaining = 0L;
        radix = 0L;
        digits = "";
        // Numbers outside the long range also throw NumberFormatException here.
        remaining = Long.parseLong(numValue);
        radix = base;
        // Digits are collected least significant first and reversed below.
        while (remaining > 0) {
            // The remainder is below radix, which came from an int, so the cast keeps it whole.
            int currentDigit = (int) (remaining % radix);
            long currentRadix = radix;
            // Letters are produced only when radix is 16; every other base appends the remainder's
            // decimal form.
            if (currentRadix == 16 && currentDigit > 9) {
                switch (currentDigit) {
                    case 10:
                        digits = new StringBuilder().append(digits).append('A').toString();
                        break;
                    case 11:
                        digits = new StringBuilder().append(digits).append('B').toString();
                        break;
                    case 12:
                        digits = new StringBuilder().append(digits).append('C').toString();
                        break;
                    case 13:
                        digits = new StringBuilder().append(digits).append('D').toString();
                        break;
                    case 14:
                        digits = new StringBuilder().append(digits).append('E').toString();
                        break;
                    case 15:
                        digits = new StringBuilder().append(digits).append('F').toString();
                        break;
                }
            } else {
                // Example: 6 in base 2 leaves remainders 0, 1, 1, so digits becomes 011.
                digits = digits + currentDigit;
            }
            remaining /= radix;
        }
        String str = "";
        int length = digits.length();
        // Walks digits from the last character back to the first, so 011 becomes 110.
        while (true) {
            length--;
            if (length < 0) {
                // The result is delivered through returnResult instead of being returned.
                returnResult.invoke(str);
                return;
            } else {
                str = new StringBuilder(str).append(digits.charAt(length)).toString();
            }
        }
    }
}
