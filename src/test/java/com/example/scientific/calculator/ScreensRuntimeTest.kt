/*
 * Drives whole screens of the running app under Robolectric and checks what they show, store or
 * send. Each test starts a LocalServer and publishes its address in the stub.server.url system
 * property before any screen is built, then stops the server and clears the property afterwards.
 * Screens are reached the way a user reaches them. An activity is built and set up, views are
 * clicked or touched, and the main looper's clock is advanced so posted work runs. Any activity a
 * screen asks to start is built by the test from the recorded intent. Results are read back from
 * adapters, views, stored preferences, toasts and the server's record.
 */
package com.example.scientific.calculator

import adapter.AiHistoryAdapter
import adapter.CurrencyAdapter
import adapter.HistoryAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AppPreferences
import com.canhub.cropper.CropImageView
import com.example.scientific.calculator.modules.history.HistoryActivity
import com.example.scientific.calculator.modules.timezone.main.MoreCitiesActivity
import com.example.scientific.calculator.modules.timezone.main.TimeZoneAdapter
import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome
import com.example.scientific.calculator.ui.activities.FeedbackActivity
import com.example.scientific.calculator.ui.activities.MainActivity
import com.example.scientific.calculator.ui.fragments.AddCurrencyList
import com.example.scientific.calculator.ui.fragments.AiResponseFragment
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.example.scientific.calculator.ui.fragments.LoadingFragment
import com.example.scientific.calculator.ui.fragments.SettingFragment
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import languages.LanguageAdapter
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The screens' jobs run through the started app: history, currency converter, world time, settings, feedback, image AI. */
@RunWith(RobolectricTestRunner::class)
class ScreensRuntimeTest {
    /**
     * Started fresh for each test in startStubs and stopped in stopStubs.
     */
    private lateinit var server: LocalServer
    /**
     * Read on every use, so it is always the current test's application.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStubs() {
        server = LocalServer.start(0)
        // Set before any activity is built, so every screen in the test is started with this
        // test's server address in place.
        System.setProperty("stub.server.url", server.baseUrl())
        // Written before any screen of the test is built.
        AppPreferences(app).putString("languages_first_time", "true")
    }

    @After
    fun stopStubs() {
        server.stop()
        // Cleared so no later test is left pointing at a stopped server.
        System.clearProperty("stub.server.url")
    }

    private fun idle(seconds: Long) {
        // Moves the main looper's clock forward by the given seconds and runs every task that
        // falls due in that span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun <T : Activity> launch(type: Class<T>): T {
        // setup() takes the activity through create, start and resume; the three seconds after it
        // let delayed startup work run.
        val activity = Robolectric.buildActivity(type).setup().get()
        idle(3)
        return activity
    }

    /**
     * Lists the root first and then every descendant, depth first, so first { } picks the earliest
     * match in layout order.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** World time's list of city clocks. */
    private fun cityList(screen: Activity) =
        views(screen.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is TimeZoneAdapter }

    private fun press(root: View, label: String) {
        // Only a visible Button whose text is exactly the label counts; first throws if none
        // matches.
        val key = views(root).first { it is Button && it.isShown && it.text.toString() == label }
        // A down event and an up event at the same spot, 50 ms apart, reach the key through its
        // touch handling, as a finger's tap would.
        val time = SystemClock.uptimeMillis()
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        key.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // One second lets the tap's posted work run before the next key.
        idle(1)
    }

    private fun home(main: FragmentActivity): HomeFragment {
        // The casts throw if the host is missing or the current destination is not the home
        // screen.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the destination currently shown.
        return host.childFragmentManager.primaryNavigationFragment as HomeFragment
    }

    /** Opens the main screen's drawer, taps one of its rows and starts the screen the row asks for. */
    private fun <T : Activity> fromDrawer(row: Int, type: Class<T>): T {
        val main = launch(MainActivity::class.java)
        // The menu icon opens the drawer; the row is then clicked on the same home view.
        home(main).requireView().findViewById<View>(R.id.menuIcon).performClick()
        idle(1)
        home(main).requireView().findViewById<View>(row).performClick()
        idle(1)
        // nextStartedActivity takes the intent the row recorded; Robolectric does not start it, so
        // the test builds that activity itself.
        val screen = Robolectric.buildActivity(type, shadowOf(main).nextStartedActivity).setup().get()
        idle(2)
        return screen
    }

    @Test
    fun calculationFinishedWithEqualsIsListedInHistoryAndClearedByItsButton() {
        val main = launch(MainActivity::class.java)
        val home = home(main)
        // 7 × 6 finished with = is expected to give the single history entry 42.
        listOf("7", "×", "6", "=").forEach { press(home.requireView(), it) }
        home.requireView().findViewById<View>(R.id.avatar).performClick()
        idle(2)
        // The avatar asks for the history screen, and the intent is checked before that screen is
        // built.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(HistoryActivity::class.java.name, intent.component!!.className)
        val history = Robolectric.buildActivity(HistoryActivity::class.java, intent).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv)
        // The list may fill after setup, so the test polls until the adapter has items.
        waitFor { (list.adapter as HistoryAdapter?)?.items?.isNotEmpty() == true }
        val items = (list.adapter as HistoryAdapter).items
        assertEquals(listOf("42"), items.map { it.result })
        assertEquals(true, items.single().expression.contains("7"))
        // After clearing, the empty-history view must become visible.
        history.findViewById<View>(R.id.clearHistory).performClick()
        waitFor { history.findViewById<View>(R.id.noHistory).isShown }
    }

    @Test
    fun homeStartsTheOfferedUpdateAndOffersTheRestartOnceDownloaded() {
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(3)
        val main = started.get()
        // The fake reports an update with version code 2 as available, and replaces the home's
        // manager before the check below runs.
        val updates = FakeAppUpdateManager(main).apply { setUpdateAvailable(2) }
        home(main).reviewManager = updates
        // the home's setup checks again when its view comes back from the tools list
        home(main).requireView().findViewById<View>(R.id.bottomBar).performClick()
        idle(2)
        // Back returns from the tools list to home, whose setup then runs the update check against
        // the fake.
        main.onBackPressedDispatcher.onBackPressed()
        idle(2)
        // A visible confirmation means the home started the update flow.
        assertEquals(true, updates.isConfirmationDialogVisible)
        // The fake then plays out the user's acceptance and a full download.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        idle(1)
        // A finished download must reveal the restart button, and clicking it must bring up the
        // fake's install screen.
        val restart = main.findViewById<View>(R.id.buttonRestart)
        assertEquals(true, restart.isShown)
        restart.performClick()
        assertEquals(true, updates.isInstallSplashScreenVisible)
        started.destroy()  // its listener is registered with this test's host
    }

    @Test
    fun currencyConverterShowsConversionsAndAddsAndRemovesCurrencies() {
        val main = launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The converter is opened through the navigation graph directly.
        host.navController.navigate(R.id.currencyConverterNew)
        idle(2)
        val converter = host.childFragmentManager.primaryNavigationFragment as CurrencyConverterNew
        val list = converter.requireView().findViewById<RecyclerView>(R.id.currencyRv)
        val adapter = list.adapter as CurrencyAdapter
        // Maps each shown code to its value rounded to two places; a null Locale applies no
        // localisation to the number.
        fun shown() = adapter.currencyList.associate { it.currencyCode to String.format(null, "%.2f", it.exchangeRate) }
        // latest rates (per EUR): usd 1.0815, gbp 0.8549, jpy 161.94, aud 1.6588, chf 0.9571
        waitFor { shown()["EUR"] == "0.92" && shown().size == 4 }
        converter.requireView().findViewById<android.widget.EditText>(R.id.inputEt).setText("100")
        idle(1)
        // Each value is 100 × rate / 1.0815, e.g. GBP 100 × 0.8549 / 1.0815 = 79.05 and JPY 100 ×
        // 161.94 / 1.0815 = 14973.65.
        assertEquals(mapOf("EUR" to "92.46", "GBP" to "79.05", "JPY" to "14973.65", "AUD" to "153.38"), shown())

        converter.requireView().findViewById<View>(R.id.addCurrency).performClick()
        idle(2)
        // The add button leaves the converter for the currency picker.
        val picker = host.childFragmentManager.primaryNavigationFragment as AddCurrencyList
        val codes = picker.requireView().findViewById<RecyclerView>(R.id.currencyListRv)
        waitFor { picker.currencyAdapter.items.any { it.code == "CHF" } }
        val chf = picker.currencyAdapter.items.indexOfFirst { it.code == "CHF" }
        // Scrolling first makes the list bind a holder for the CHF row; an unbound row would give
        // null below.
        codes.scrollToPosition(chf)
        idle(1)
        codes.findViewHolderForAdapterPosition(chf)!!.itemView.performClick()
        idle(2)
        // Picking a currency returns to a converter, so its view and adapter are looked up again.
        val back = host.childFragmentManager.primaryNavigationFragment as CurrencyConverterNew
        val backAdapter = back.requireView().findViewById<RecyclerView>(R.id.currencyRv).adapter as CurrencyAdapter
        waitFor { backAdapter.currencyList.any { it.currencyCode == "CHF" } }

        // a swipe on the first row, through the touch helper the screen attached
        val backList = back.requireView().findViewById<RecyclerView>(R.id.currencyRv)
        idle(1)
        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // them; single() expects exactly one.
        val helper = (0 until backList.itemDecorationCount).map { backList.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is a private field, read by reflection so the swipe can be delivered
        // without simulating a drag.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Row 0 holds EUR, so a left swipe on it must remove EUR and keep the other four in order.
        callback.onSwiped(backList.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitFor { backAdapter.currencyList.none { it.currencyCode == "EUR" } }
        assertEquals(listOf("GBP", "JPY", "AUD", "CHF"), backAdapter.currencyList.map { it.currencyCode })
    }

    /** The clock class is instrumented, so its System.currentTimeMillis is the host's (the looper's) clock. */
    @Test
    @Config(instrumentedPackages = ["com.example.scientific.calculator.modules.timezone.helper"])
    fun worldTimeShowsTheSavedDefaultCitiesAndItsClockTicks() {
        val screen = launch(TimeZoneHome::class.java)
        // The adapter's zones come from the saved list, with the current zone first.
        val zones = (cityList(screen).adapter as TimeZoneAdapter).zones!!
        assertEquals(listOf("Current Zone", "New York, NY", "Sydney", "Paris"), zones.map { it?.cityName })
        assertEquals("Australia/Sydney", zones[2]!!.timezoneId)

        // the header clock is set once; only its own ticker moves it on
        val clock = screen.findViewById<View>(R.id.customClockLinear).findViewById<TextView>(R.id.timeDisplay)
        // Only hours and minutes are compared, so the clock's seconds do not matter.
        val minute = SimpleDateFormat("hh:mm", Locale.getDefault())
        // Parsing gives a time on the format's base day, and adding a minute and formatting again
        // gives the next minute, e.g. 11:59 becomes 12:00 in this 12-hour format.
        val shown = minute.parse(clock.text.toString())!!.time
        // Sixty seconds of looper time must move the display on by exactly one minute.
        idle(60)
        assertEquals(minute.format(shown + 60_000), clock.text.toString())
    }

    @Test
    fun citySearchAddsTheTappedCityToWorldTimeAndADeletedCityStaysGone() {
        val home = launch(TimeZoneHome::class.java)
        home.findViewById<View>(R.id.addMoreCites).performClick()
        // The add button's intent is built into the search screen by the test.
        val search = Robolectric.buildActivity(MoreCitiesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Typing tok filters the city list, and its first row is the one added.
        search.findViewById<EditText>(R.id.textViewSearchOld).setText("tok")
        idle(1)
        search.findViewById<RecyclerView>(R.id.rvAllList).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.customClockView).performClick()
        // Choosing a city closes the search screen.
        assertEquals(true, search.isFinishing)
        fun cities(screen: Activity) = (cityList(screen).adapter as TimeZoneAdapter).zones!!.map { it?.cityName }
        // A fresh world-time screen reads the saved list, so Tokyo, right after the current zone,
        // comes back from storage.
        val again = launch(TimeZoneHome::class.java)
        assertEquals(listOf("Current Zone", "Tokyo", "New York, NY", "Sydney", "Paris"), cities(again))
        // the long-pressed row is the one its menu deletes, and it stays deleted
        cityList(again).findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.customClockView).performLongClick()
        again.onContextItemSelected(RoboMenuItem(R.id.deleteTimeZone))
        // A third screen reads the list again, showing that the deletion was stored.
        assertEquals(listOf("Current Zone", "Tokyo", "New York, NY", "Paris"), cities(launch(TimeZoneHome::class.java)))
    }

    @Test
    fun themeSwitchStoresTheChosenThemeAndDarkensTheScreen() {
        val settings = Robolectric.buildActivity(SettingFragment::class.java).setup()
        idle(3)
        // dark mode recreates the screen, so its views are read from the current one
        fun switch() = settings.get().findViewById<CompoundButton>(R.id.swOnOff)
        // Turning the switch on stores DARK under app_theme.
        switch().performClick()
        idle(2)
        assertEquals("DARK", AppPreferences(app).getString("app_theme", ""))
        val row = switch().parent as ViewGroup
        // The parent of the switch's row carries the background checked here, and the row's first
        // child is its label.
        assertEquals(0xFF121212.toInt(), ((row.parent as View).background as ColorDrawable).color)
        assertEquals(0xFFEEEEEE.toInt(), (row.getChildAt(0) as TextView).currentTextColor)
        // A second click turns it back and stores LIGHT.
        switch().performClick()
        idle(1)
        assertEquals("LIGHT", AppPreferences(app).getString("app_theme", ""))
    }

    @Test
    fun languageChosenInSettingsIsNamedInTheDrawer() {
        // rowOne of the drawer opens the settings screen.
        val settings = fromDrawer(R.id.rowOne, SettingFragment::class.java)
        settings.findViewById<View>(R.id.languagesRow).performClick()
        idle(1)
        // The language list is inside the latest dialog.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.language_recycler)
        // German is found by its code, so the test does not rely on the list's order.
        val german = (list.adapter as LanguageAdapter).items.indexOfFirst { it.code == "de" }
        list.scrollToPosition(german)
        idle(1)
        list.findViewHolderForAdapterPosition(german)!!.itemView.findViewById<View>(R.id.item).performClick()
        idle(1)
        // The chosen code is stored under phone_languages.
        assertEquals("de", AppPreferences(app).getString("phone_languages", ""))
        // A fresh main activity must name the stored language in its own tongue.
        val restarted = launch(MainActivity::class.java)
        assertEquals("Deutsch", home(restarted).requireView().findViewById<TextView>(R.id.languageName).text.toString())
    }

    @Test
    fun feedbackFromTheDrawerIsSentThankedAndClosed() {
        val feedback = fromDrawer(R.id.rowFive, FeedbackActivity::class.java)
        // Submitting with no option and no text is refused with a toast.
        feedback.findViewById<View>(R.id.submit).performClick()
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        // With the Slow option and an issue text, the form is complete.
        feedback.findViewById<View>(R.id.slow).performClick()
        feedback.findViewById<EditText>(R.id.issue).setText("Results come late")
        feedback.findViewById<View>(R.id.submit).performClick()
        // The screen finishes some time after sending, so the test polls.
        waitFor { feedback.isFinishing }
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast())
        // The server recorded exactly one submission, holding the typed issue and the option's
        // label.
        val stored = server.feedback().single()
        assertEquals(listOf("Results come late", "Slow"), listOf(stored.get("issue").asString, stored.get("option").asString))
    }

    @Test
    fun picturesPickedFromTheGalleryAreAnsweredAndListedInAiHistory() {
        // Granted before any screen checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val main = launch(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        // Unlike idle(seconds), the looper's idle() runs only what is due now and leaves the clock
        // where it is.
        fun tap(id: Int) = screen().requireView().findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        // Reads the data last loaded into the answer page's WebView.
        fun page() = shadowOf(screen().requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // the local server's reply names the size of the JPEG it received from the crop
        val replies = listOf(Triple(40, Color.RED, "image: 666 bytes."), Triple(64, Color.BLUE, "image: 694 bytes.")).map { (size, color, reply) ->
            val png = File(app.cacheDir, "picked$size.png")
            // Each round writes a square PNG of its own size and colour, so each crop and each
            // reply can be told apart.
            FileOutputStream(png).use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            tap(R.id.logo)
            tap(R.id.imageFromGallery)
            // The gallery request is answered with the file's URI, as the picker would answer it.
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
            // Waiting for the crop's whole-image width to equal this round's size makes sure this
            // round's picture, not the previous one, has loaded.
            waitFor { screen() is LoadingFragment && screen().requireView().findViewById<CropImageView>(R.id.crop_image_view).wholeImageRect?.width() == size }
            // Confirming the crop leads to the answer screen.
            tap(R.id.done)
            waitFor { screen() is AiResponseFragment }
            assertTrue(page().contains(reply))
            // back home
            while (screen() !is HomeFragment) main.onBackPressedDispatcher.onBackPressed().also { shadowOf(Looper.getMainLooper()).idle() }
            // The map keeps each round's expected reply for the history check.
            reply
        }
        tap(R.id.logo)
        // with no picture waiting, the AI screen stays up
        idle(1)
        // History groups answers by day; both rounds fall in today's single group.
        tap(R.id.history)
        val list = screen().requireView().findViewById<RecyclerView>(R.id.RVaiHistory)
        val adapter = list.adapter as AiHistoryAdapter
        waitFor { adapter.historyGroups.isNotEmpty() }
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), adapter.historyGroups.single().date)
        // Each stored response ends with its reply after the last "; ", and item order is not
        // relied on, so both lists are sorted.
        val answers = adapter.historyGroups.single().items.map { it.responseText.substringAfterLast("; ") }
        assertEquals(replies.sorted(), answers.sorted())
        idle(1)
        // Clicking a history row opens the answer page again, showing that row's reply.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle(1)
        assertTrue(page().contains(answers[1]))
    }
}
