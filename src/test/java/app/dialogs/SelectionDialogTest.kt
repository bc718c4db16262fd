/*
 * Opens AppUtils.showSelectionDialog for a unit category, taps one row of its list and records
 * which callbacks ran. The picker writes into a MainViewModel shared by all picks: a first-side
 * pick sets displayInput, a second-side pick sets displayResult and AppUtils.secondarySelection,
 * and every pick also hands on a short label. Picking one side must leave the value of the other
 * side unchanged.
 */
package app.dialogs

import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.calculator.viewmodel.MainViewModel
import app.currency.HistoryDatabaseProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import history.HistoryRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import units.UnitCategories

@RunWith(RobolectricTestRunner::class)
class SelectionDialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * One view model serves every pick in a test, so values from an earlier pick are still there.
     */
    private val viewModel = MainViewModel(
        AppPreferences(activity),
        HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(activity))
    )

    /** Opens the picker, taps the given row and returns what each callback was handed. */
    private fun pick(category: String, isFirst: Boolean, row: Int): List<String> {
        val handed = mutableListOf<String>()
        AppUtils.showSelectionDialog(
            activity, category, isFirst, viewModel,
            { handed += "first $it" }, { handed += "second $it" }, { handed += "short $it" }
        )
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Idling the main looper lets the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition below returns a holder and not null.
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.findViewById<RecyclerView>(R.id.rv)!!
        // As in the click throttle test, the clock is set 5 s ahead before the tap.
        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 5000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.mainItem).performClick()
        // Every pick dismisses the sheet.
        assertFalse(sheet.isShowing)
        return handed
    }

    @Test
    fun theFirstSideSetsTheSourceUnitAndTheSecondTheTarget() {
        val category = UnitCategories.LENGTH.toString()
        // Row 2 of the length list is Centimeter, and its short label is cm.
        assertEquals(listOf("first Centimeter", "short cm"), pick(category, true, 2))
        assertEquals("Centimeter", viewModel.displayInput)
        assertEquals(listOf("second Mile", "short mi"), pick(category, false, 4))
        assertEquals("Mile", viewModel.displayResult)
        assertEquals("Centimeter", viewModel.displayInput)
        // secondarySelection holds the row index of the last second-side pick.
        assertEquals(4, AppUtils.secondarySelection)
        // For the Binary category, row 1 is Octal, and its short label is the full name.
        assertEquals(listOf("second Octal", "short Octal"), pick("Binary", false, 1))
    }
}
