package app.dialogs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash's timing rules: when the history intro (and the premium offer) come due. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    @Test
    fun introAndPremiumComeDueADayAfterTheLanguageChoice() {
        val chosen = 1_700_000_000_000L
        val day = 24 * 60 * 60 * 1000L
        // 0: nothing stored (the first start, or the intro was already shown)
        assertFalse(AppUtils.isTimedOut(0L, chosen + 2 * day))
        assertFalse(AppUtils.isTimedOut(chosen, chosen + day - 1))
        assertTrue(AppUtils.isTimedOut(chosen, chosen + day))
        assertFalse(AppUtils.shouldShowPremium(chosen, chosen + 1))
        assertTrue(AppUtils.shouldShowPremium(chosen, chosen + day))
    }
}
