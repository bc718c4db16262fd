/*
 * Traces SplashActivity.navigateNext through a fresh, unstarted Host activity for each step. Each
 * step reports the screen that was started and the intro time left in the preferences. Host
 * extends BaseActivity with a binding over a bare View and a view-model factory that builds
 * MainViewModel itself. Each step writes the language flag and the saved intro time, calls
 * navigateNext with a chosen now, and requires the host to finish.
 */
package com.example.scientific.calculator.ui.activities

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.calculator.viewmodel.MainViewModel
import app.currency.HistoryDatabaseProvider
import app.dialogs.AppPreferences
import app.ui.base.BaseActivity
import history.HistoryRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where the start goes after the splash (or the premium offer it opened): language choice, intro or main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashDecisionTest {
    /** A screen with the view models and preferences DI would give it. */
    class Host : BaseActivity<ViewBinding>() {
        override fun inflateBinding(inflater: LayoutInflater) = ViewBinding { View(this) }
        /**
         * Overriding the default factory means any ViewModel the base class asks for is built as
         * MainViewModel, over real preferences and the history database.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MainViewModel(AppPreferences(application), HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(application))) as T
        }
    }

    /** The screen started from a host whose preferences hold [languageChosen]; the stored intro time after it. */
    private fun next(languageChosen: String, savedTime: Long, now: Long): Pair<String, Long> {
        // The activity is only constructed, not set up, so no lifecycle callbacks run before
        // navigateNext.
        val host = Robolectric.buildActivity(Host::class.java).get()
        host.appPreference = AppPreferences(host)
        host.appPreference.putString("languages_first_time", languageChosen)
        host.appPreference.putLong("history_intro_time", savedTime)
        SplashActivity.navigateNext(host, savedTime, now)
        assertTrue(host.isFinishing)
        return shadowOf(host).nextStartedActivity.component!!.shortClassName.substringAfterLast('.') to
            host.appPreference.getLong("history_intro_time", -1L)
    }

    @Test
    fun firstStartChoosesTheLanguageThenMainThenTheIntroOnceADayLater() {
        val now = System.currentTimeMillis()
        val (first, stamp) = next("false", 0L, now)
        assertEquals("SelectLanguageActivity", first)
        assertTrue(stamp >= now)
        // One second after the stamp the main screen opens, and the stamp is kept.
        assertEquals("MainActivity" to stamp, next("true", stamp, stamp + 1000L))
        // Exactly 24 hours after the stamp the intro is due: it is started and the stored time is
        // reset to 0.
        assertEquals("HistoryIntroScreen" to 0L, next("true", stamp, stamp + 24 * 60 * 60 * 1000L))
        // A stored 0 leads to the main screen even 48 hours later, and it stays 0.
        assertEquals("MainActivity" to 0L, next("true", 0L, stamp + 48 * 60 * 60 * 1000L))
    }
}
