/*
 * Runs a minimal BaseActivity subclass on the toolbar layout to check the toolbar menu that
 * BaseActivity supplies. ToolActivity takes a title string id from its intent, stores it in the
 * selected view model as filter and selectedId, and then calls setupToolbar. The favourite item
 * adds the screen to the favourite database or removes it through that view model, and the info
 * item opens an alert with the tool's body and formula. Because the stored state changes
 * asynchronously, awaitFavorite polls it. The tools list screen hides both items and styles its
 * title with one CustomTypefaceSpan.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.calculator.viewmodel.MainViewModel
import app.currency.FavoriteDatabaseProvider
import app.currency.HistoryDatabaseProvider
import app.dialogs.AppPreferences
import app.dialogs.CustomTypefaceSpan
import app.ui.binding.ToolbarBinding
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import history.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import moreitems.MoreItemsRepo
import moreitems.MoreItemsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /** A tool screen on the toolbar layout; the tool (a title string id) comes in the intent. */
    class ToolActivity : BaseActivity<ToolbarBinding>() {
        /**
         * The layout is inflated with no parent and then bound.
         */
        override fun inflateBinding(inflater: LayoutInflater) = ToolbarBinding.bind(inflater.inflate(R.layout.toolbar, null))

        // This test screen is not injected: its factory builds the two view models these jobs use.
        override val defaultViewModelProviderFactory get() = viewModelFactory {
            // viewModelFactory keys each initializer by the class it returns, so this factory can
            // build either of the two view models.
            initializer { MainViewModel(AppPreferences(application), HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(application))) }
            initializer { MoreItemsViewModel(MoreItemsRepo(FavoriteDatabaseProvider.provideFavoriteDatabase(application).favoriteDao())) }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The screen falls back to BMI when the intent carries no tool.
            val tool = intent.getIntExtra("tool", R.string.bmi)
            // filter gets the title text, and selectedId gets the raw string id, which is the key
            // that isFavorite is later checked against.
            getSelectedViewModel().filter = getString(tool)
            getSelectedViewModel().selectedId = tool
            setupToolbar(binding!!.toolbar, getString(tool))
        }
    }

    private fun open(tool: Int): ToolActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ToolActivity::class.java)
        // setup runs the activity through create, start and resume, and idling then runs the work
        // it posted, such as building the menu.
        return Robolectric.buildActivity(ToolActivity::class.java, intent.putExtra("tool", tool)).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Idles the main looper until the favourite's stored state is [stored]. */
    private fun ToolActivity.awaitFavorite(stored: Boolean) {
        // Up to 300 rounds of idling and 10 ms sleeps, roughly three seconds, before the test
        // fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // The stored state is queried on Dispatchers.IO, away from the main looper that the
            // loop idles.
            if (runBlocking(Dispatchers.IO) { getSelectedViewModel().isFavorite(R.string.bmi) } == stored) return
            Thread.sleep(10)
        }
        throw AssertionError("favourite never became $stored")
    }

    @Test
    fun favouriteToggleStoresAndRemovesTheScreenAndInfoExplainsIt() {
        val activity = open(R.string.bmi)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        val favorite = menu.findItem(R.id.actionFavorite)
        // A tool screen shows both the favourite item and the info item.
        assertTrue(favorite.isVisible && menu.findItem(R.id.actionInfo).isVisible)

        activity.onOptionsItemSelected(favorite)
        activity.awaitFavorite(true)
        // The stored row is named by the tool's title text.
        val stored = runBlocking(Dispatchers.IO) { FavoriteDatabaseProvider.provideFavoriteDatabase(activity).favoriteDao().getFavorite(R.string.bmi) }
        assertEquals("BMI", stored!!.name)
        // A second toggle removes the favourite again.
        activity.onOptionsItemSelected(favorite)
        activity.awaitFavorite(false)

        activity.onOptionsItemSelected(menu.findItem(R.id.actionInfo))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message is the body text, a blank line, and then the formula.
        assertEquals(activity.getString(R.string.bmi_body) + "\n\n" + activity.getString(R.string.bmi_formula), message)
    }

    @Test
    fun toolsListGetsStyledTitleAndNoFavouriteOrInfo() {
        val activity = open(R.string.tools)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        // The tools list shows neither item.
        assertFalse(menu.findItem(R.id.actionFavorite).isVisible || menu.findItem(R.id.actionInfo).isVisible)
        val title = activity.supportActionBar!!.title as Spanned
        assertEquals("Tools", title.toString())
        // Exactly one typeface span covers the title.
        assertEquals(1, title.getSpans(0, title.length, CustomTypefaceSpan::class.java).size)
    }
}
