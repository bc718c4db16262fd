/*
 * Opens the rating prompt with AppUtils.showPromptDialog and rates it by sending a raw touch to
 * its star bar. A low rating goes to the callback, closes the dialog, sets is_rating_given and
 * starts no activity. Five stars skip the callback and start a market intent for the app's
 * package. The dont-ask button sets do_not_show_rate and closes the dialog. The test shares the
 * AppPreferences given to the prompt, so it reads the flags back directly.
 */
package app.dialogs

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rate prompt of the home drawer (AppUtils.showPromptDialog). */
@RunWith(RobolectricTestRunner::class)
class RatePromptTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val preferences = AppPreferences(activity)
    /**
     * The rating callback sets this value; null means the callback did not run.
     */
    private var rated: String? = null

    private fun prompt(): Dialog {
        AppUtils.showPromptDialog(activity, preferences, true, { stars, _ -> rated = stars }, {})
        // Robolectric keeps the most recently shown dialog, which is the prompt that was just
        // opened.
        return ShadowDialog.getLatestDialog()
    }

    /** Taps the given star (1..5) of a 500 px wide bar. */
    private fun tapStar(dialog: Dialog, star: Int) {
        val bar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
        // A fixed layout 500 px wide gives each of the five stars a 100 px span.
        bar.layout(0, 0, 500, 40)
        val now = SystemClock.uptimeMillis()
        // x = star × 100 − 50 is the middle of that star's span, 150 for star 2 and 450 for star
        // 5; only ACTION_DOWN is sent.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, star * 100f - 50f, 20f, 0))
    }

    @Test
    fun fewStarsGoToTheCallbackManyOpenTheStore() {
        val low = prompt()
        tapStar(low, 2)
        assertEquals("2", rated)
        assertFalse(low.isShowing)
        assertTrue(preferences.getBoolean("is_rating_given", false))
        // A low rating opens nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The reset lets the assertion below show that a five-star rating never reaches the
        // callback.
        rated = null
        tapStar(prompt(), 5)
        assertNull(rated)
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun dontAskAgainStopsThePrompt() {
        val dialog = prompt()
        // The dont-ask row is visible in this prompt.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dontAskLayout).visibility)
        dialog.findViewById<View>(R.id.dontAskButton).performClick()
        assertTrue(preferences.getBoolean("do_not_show_rate", false))
        assertFalse(dialog.isShowing)
    }
}
