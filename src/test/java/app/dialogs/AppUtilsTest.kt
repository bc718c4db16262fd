package app.dialogs

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import utils.getTitleSuffix
import utils.setOnClickAction

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun tip(bill: String, persons: String, percent: String): List<String>? {
        var out: List<String>? = null
        AppUtils.calculateTip(activity, bill, persons, percent) { a, b, c -> out = listOf(a, b, c) }
        return out
    }

    @Test
    fun toolMathsHandsOnRoundedGroupedAmounts() {
        // a bill of 1,000 with 10 % tip for 4: 275 each, of which 25 is tip; 1,100 in all
        assertEquals(listOf("275", "25", "1,100"), tip("1,000", "4", "10"))
        var result: Pair<String, String>? = null
        AppUtils.calculateDiscount(activity, "200", "18") { p, s -> result = p to s }
        assertEquals("164" to "36", result)
        AppUtils.calculateTax(activity, "200", "18") { t, tax -> result = t to tax }
        assertEquals("236" to "36", result)
        // no interest: the goal spread evenly; 12 % a year: a bit less each month
        AppUtils.calculateSaving(activity, "1200", "0", "12") { m, t -> result = m to t }
        assertEquals("100" to "1,200", result)
        AppUtils.calculateSaving(activity, "1200", "12", "12") { m, t -> result = m to t }
        assertEquals("94.62" to "1,135.42", result)
        assertEquals(22.49, AppUtils.calculateBmi(170.0, 65.0), 0.01)
        assertEquals(1234.57, AppUtils.formatAmount(1234.5678), 0.0)
        assertEquals("12.5", AppUtils.normalizeFloatArabic("\u0661\u0662\u066B\u0665"))
    }

    @Test
    fun badInputShowsItsMessageAndHandsOnNothing() {
        assertNull(tip("", "4", "10"))
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        assertNull(tip("100", "4", "150"))
        assertEquals("Percentage must be between 0 and 100", ShadowToast.getTextOfLatestToast())
        assertNull(tip("100", "0", "10"))
        assertEquals("Enter a correct value", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun titlesGetNoSuffixLeftToRight() {
        assertEquals("", activity.getTitleSuffix())
    }

    @Test
    @Config(qualifiers = "ar")
    fun rightToLeftTitlesEndWithTheRtlMark() {
        assertEquals("\u200F", AppUtils.getTitleSuffix(activity))
    }

    @Test
    fun aSecondClickWithinASecondIsIgnored() {
        val view = View(activity)
        var clicks = 0
        view.setOnClickAction { clicks++ }
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000)
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 1000)
        view.performClick()
        assertEquals(2, clicks)
    }
}
