/*
 * BigDecimal helpers: string parsing and a factorial rounded at each step.
 */
package numbers

import java.math.BigDecimal
import java.math.MathContext

object BigDecimals {

    /**
     * Parses a plain or exponent number string; anything else throws NumberFormatException.
     */
    @JvmStatic
    fun parse(value: String): BigDecimal = BigDecimal(value)

    /**
     * n! for a whole n >= 0, each product rounded to [context].
     */
    @JvmStatic
    fun factorial(n: BigDecimal, context: MathContext): BigDecimal {
        var result = BigDecimal.ONE
        var i = BigDecimal.ONE
        // The loop stops once i passes n, so 3.5 gives 6 and any n below 1 gives 1.
        while (i <= n) {
            result = result.multiply(i, context)
            i = i.add(BigDecimal.ONE)
        }
        return result
    }
}
