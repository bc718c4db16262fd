/*
 * Robolectric tests of when ads appear. They check that an interstitial shows on every third back
 * press and never for a premium user or without a network. They also cover how the native banner
 * card hides and reappears, and the consent flow reporting ad status. backPresses refills the
 * holder with the same fake ad before each call and closes it whenever it shows, so every call
 * starts with an ad loaded.
 */
package ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.dialogs.AppPreferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.ump.UserMessagingPlatform
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's rules for when ads are shown. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {

    /** A loaded interstitial (ads never fill here, so the test loads one itself). */
    private class LoadedInterstitial : InterstitialAd() {
        /**
         * Counts show calls, so a test can tell whether a given call showed the ad.
         */
        var shows = 0

        /**
         * Fires the showed callback that the code under test registered, as a real show would.
         */
        override fun show(activity: Activity) {
            shows++
            fullScreenContentCallback?.onAdShowedFullScreenContent()
        }

        /**
         * Acts as the user closing the ad. It throws if no callback was set before showing.
         */
        fun dismiss() = fullScreenContentCallback!!.onAdDismissedFullScreenContent()
    }

    private lateinit var activity: Activity
    private val ad = LoadedInterstitial()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // AdState outlives a single test, so a flag left true by an earlier test is cleared here.
        AdState.isAdShowing = false
    }

    /** Calls showAdEveryNthTime `times` times with an ad loaded; returns the calls (1-based) that showed it. */
    private fun backPresses(times: Int): List<Int> {
        val shownAt = mutableListOf<Int>()
        for (call in 1..times) {
            // A shown ad is removed from the holder, so the same ad is put back before each call.
            InterstitialAdHolder.getInstance().interstitialAd = ad
            val showsBefore = ad.shows
            var done = false
            activity.showAdEveryNthTime { done = true }
            if (ad.shows > showsBefore) {
                shownAt += call
                assertNull("a shown ad is used up", InterstitialAdHolder.getInstance().interstitialAd)
                assertFalse("the screen waits for the ad", done)
                // Until the ad is dismissed the screen must not go on. After dismissal, the
                // showing flag must be false and done must turn true.
                ad.dismiss()
                assertFalse(AdState.isAdShowing)
            }
            assertTrue("the screen goes on after call $call", done)
        }
        return shownAt
    }

    @Test
    fun interstitialIsShownOnEveryThirdBackPressOnly() {
        val shownAt = backPresses(6)
        // Six calls, with every third one showing, give two shows three calls apart, for example
        // calls 3 and 6.
        assertEquals(2, shownAt.size)
        assertEquals(3, shownAt[1] - shownAt[0])
    }

    @Test
    fun premiumUserIsNeverShownAnAd() {
        // Stores the flag that isPremiumUser is expected to read.
        AppPreferences(activity).putBoolean("is_premium", true)
        assertTrue(activity.isPremiumUser())

        assertEquals(emptyList<Int>(), backPresses(6))

        // With an ad loaded here, a call that shows nothing shows the premium rule at work rather
        // than an empty holder.
        InterstitialAdManager.getInstance().interstitialAd = ad
        var done = false
        showInterstitialAd(activity) { done = true }
        assertTrue(done)
        assertEquals(0, ad.shows)

        // no native ad is requested: the card is removed at once and stays removed
        val card = MaterialCardView(activity)
        val shimmer = ShimmerFrameLayout(activity)
        refreshNativeBanner(activity, card, "native-unit", shimmer)
        // Runs the posted main-thread work so the asserts see the settled views.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, card.visibility)
        assertEquals(View.INVISIBLE, shimmer.visibility)
    }

    @Test
    fun freeUserWhoseNativeAdDoesNotFillKeepsTheCardSpaceUntilALaterAdLoads() {
        val card = MaterialCardView(activity)
        val shimmer = ShimmerFrameLayout(activity)
        refreshNativeBanner(activity, card, "native-unit", shimmer)
        assertEquals(View.VISIBLE, shimmer.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // After a load that does not fill, the card is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, card.visibility)
        assertEquals(View.INVISIBLE, shimmer.visibility)

        // ads never fill here, so the test hands the renderer a loaded ad itself
        val loaded = object : NativeAd() {
            override val headline = "Headline"
            override val body = "Body"
            override val callToAction = "Open"
            override val icon: Image? = null
            override val mediaContent: MediaContent? = null
            override fun destroy() {}
        }
        // Hands a filled ad straight to the renderer. The card must become visible again.
        NativeAdRenderer(activity, Ref.ObjectRef(), R.layout.native_ads_banner, false, card).onNativeAdLoaded(loaded)
        assertEquals(View.VISIBLE, card.visibility)
    }

    @Test
    fun noAdIsShownWithoutANetwork() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue(isNetworkAvailable(activity))
        // A null active network info makes isNetworkAvailable report no network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(isNetworkAvailable(activity))

        assertEquals(emptyList<Int>(), backPresses(6))

        InterstitialAdManager.getInstance().interstitialAd = ad
        var done = false
        activity.showInterstitialAd { done = true }
        assertTrue(done)
        assertEquals(0, ad.shows)
    }

    @Test
    fun adsAreRequestedOnlyOnceConsentAllowsIt() {
        val reported = mutableListOf<Boolean>()
        // Records each reported status, in order.
        onAdStatusChanged = { reported += it }

        // With no consent information, dismissing the form must report false.
        ConsentState.consentInformation = null
        ConsentFormDismissedListener(activity).onConsentFormDismissed(null)

        ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        ConsentAdListener(activity).onConsentInfoUpdateSuccess()
        shadowOf(Looper.getMainLooper()).idle()

        // The false comes from the dismissal and the true from the consent update, and ad
        // initialisation has started.
        assertEquals(listOf(false, true), reported)
        assertTrue(ConsentState.initStarted.get())
    }
}
