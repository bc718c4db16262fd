/*
 * Checks SalaryCalculator.formatCompactAmount under the US locale, restoring the previous default
 * afterwards. Amounts below 1000 keep their digits, while larger ones get k, M or T with one
 * decimal and no trailing .0. A count beyond the largest suffix stays in T with a grouping comma.
 */
package com.example.scientific.calculator.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class SalaryCalculatorTest {

    @Test
    fun breakdownAmountsAreScaledToThousandsWithOneDecimal() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            val screen = SalaryCalculator()
            fun compact(v: Double) = SalaryCalculator.formatCompactAmount(screen, v)
            assertEquals("999", compact(999.0))
            assertEquals("1.5k", compact(1500.0))
            // a yearly salary of 1,234,567 is shown in millions, rounded to one decimal
            assertEquals("1.2M", compact(1_234_567.0))
            // 12.25 shows as 12.2, so a tie at the second decimal is not rounded up.
            assertEquals("12.2", compact(12.25))
            assertEquals("1,000T", compact(1e15))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
