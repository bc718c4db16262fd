package extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PercentCalculationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private var result: Pair<String, String>? = null
    private val keep: (String, String) -> Unit = { a, b -> result = a to b }

    @Test
    fun appliesThePercentageToTheAmount() {
        calculateDiscount(context, "1,200", "15", keep)
        assertEquals("1,020" to "180", result)
        calculateTax(context, "200", "18", "TAX_CALCULATOR", keep)
        assertEquals("236" to "36", result)
        context.calculatePercentage("150", "12.5", keep)
        assertEquals("18.75" to "131.25", result)
    }

    @Test
    fun reportsAnEmptyFieldOrAPercentageOutOfRange() {
        calculateDiscount(context, "", "15", keep)
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        calculateTax(context, "200", "101", "TAX_CALCULATOR", keep)
        assertEquals("Percentage must be between 0 and 100", ShadowToast.getTextOfLatestToast())
        assertNull(result)
    }
}
