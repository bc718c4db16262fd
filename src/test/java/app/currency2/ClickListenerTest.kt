/*
 * Builds the age-result sheet binding through DateBottomSheetBindingFactory, hosts it in a plain
 * Dialog, fills in the years and days, and wires ClickListener to the share button. One click must
 * start a chooser that wraps an ACTION_SEND intent whose text holds the shown numbers, and must
 * dismiss the dialog.
 */
package app.currency2

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.DateBottomSheetBindingFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickListenerTest {

    @Test
    fun shareButtonOfTheAgeResultSharesTheShownAgeAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the age dialog as DateAgeResultDialog builds it
        val binding = DateBottomSheetBindingFactory(activity)()
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.yearsText.text = "25"
        binding.daysText.text = "7"
        binding.shareDate.setOnClickListener(ClickListener(binding, activity, dialog, 6))
        dialog.show()

        binding.shareDate.performClick()

        // Robolectric records started activities instead of running them, so the chooser intent is
        // read from the shadow.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The text is split into lines and only has to contain "25" and "7" as whole lines, so the
        // wording around them may change without breaking the test.
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        assertTrue(text.containsAll(listOf("25", "7")))
        assertFalse(dialog.isShowing)
    }
}
