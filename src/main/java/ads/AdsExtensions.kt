/*
 * Decides whether an ad may show and shows it: a network check, a premium check, two interstitial
 * paths (InterstitialAdManager's ad at once, InterstitialAdHolder's ad on every third call),
 * banner loading and a brief loading dialog. Every show path ends by running the caller's onDone,
 * either at once when the ad is skipped or through the full-screen callback, so callers put their
 * next step there. The callback properties are global hooks that start as no-ops and are replaced
 * by other code. The JvmName twins give Java callers a plain static form of each extension.
 */
package ads

import analytics.Analytics
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import app.dialogs.AppPreferences
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** One back press (or other exit) out of this many shows the shared interstitial. */
private const val AD_EVERY_NTH_TIME = 3

/** Calls of showAdEveryNthTime in this process. */
private var nthTimeCounter = 0

/** Told when InterstitialAdManager has loaded an ad. */
var onInterstitialAdLoaded: () -> Unit = {}

/** Told when the small native ad has finished loading (true when it failed). */
var isShowNativeSmallLoaded: (Boolean) -> Unit = {}

/** Told whether consent allows ads to be requested. */
var onAdStatusChanged: (Boolean) -> Unit = {}

/** Told when the splash screen's ad step is over. */
var onAdFinished: () -> Unit = {}

/** True when an active network connection exists. */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    // The service may be absent, so the cast is to a nullable type. A missing manager and a
    // missing active network both answer false; activeNetworkInfo is deprecated, hence the
    // suppression.
    val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return connectivity?.activeNetworkInfo?.isConnected == true
}

/**
 * The extension and this function would both compile to a static isNetworkAvailable(Context), so
 * this one needs its own JVM name.
 */
@JvmName("isNetworkAvailableFor")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

/** The premium flag the purchase flow stores; a premium user is shown no ads. */
fun Context.isPremiumUser(): Boolean = AppPreferences(this).getBoolean("is_premium", false)

/**
 * Same reason as isNetworkAvailableFor: a distinct JVM name avoids a clash with the extension's
 * static form.
 */
@JvmName("isPremiumUserFor")
fun isPremiumUser(context: Context): Boolean = context.isPremiumUser()

fun Context.logAnalyticsEvent(name: String) {
    Analytics.logEvent(name)
}

/**
 * Reports only that an ad is held; the premium, network and isAdShowing checks are left to
 * showInterstitialAd.
 */
fun isInterstitialLoaded(activity: Activity): Boolean =
    InterstitialAdManager.getInstance().interstitialAd != null

fun isRewardedLoaded(activity: Activity): Boolean = RewardedAdManager.rewardedAd != null

/**
 * Shows InterstitialAdManager's ad, then runs onDone once it is dismissed. Without a loaded ad,
 * for a premium user, offline or while another ad is showing, onDone runs at once.
 */
fun Activity.showInterstitialAd(onDone: () -> Unit) {
    val manager = InterstitialAdManager.getInstance()
    val ad = manager.interstitialAd
    // All skip conditions are tested before the ad is touched, so a skipped call leaves the held
    // ad in place for a later call.
    if (ad == null || isPremiumUser() || !isNetworkAvailable() || AdState.isAdShowing) {
        onDone()
        return
    }
    // The callback is attached before show() so it receives the dismissal; it carries onDone, the
    // manager and this activity.
    ad.fullScreenContentCallback = InterstitialFullScreenCallback(onDone, manager, this)
    ad.show(this)
}

@JvmName("showInterstitialAdFor")
fun showInterstitialAd(activity: Activity, onDone: () -> Unit) = activity.showInterstitialAd(onDone)

/**
 * Counts each call; every AD_EVERY_NTH_TIME-th call shows the interstitial that
 * InterstitialAdHolder holds and runs onDone when it is dismissed. Every other call, and one
 * that finds no ad, a premium user, no network or another ad on screen, runs onDone at once.
 */
fun Activity.showAdEveryNthTime(onDone: () -> Unit) {
    // The count rises before any check, so skipped calls still count. Example: calls 1 and 2 run
    // onDone; call 3 shows the ad if one is held; if none is held, the next chance is call 6.
    nthTimeCounter++
    val holder = InterstitialAdHolder.getInstance()
    val ad = holder.interstitialAd
    if (nthTimeCounter % AD_EVERY_NTH_TIME != 0 || ad == null || isPremiumUser() ||
        !isNetworkAvailable() || AdState.isAdShowing
    ) {
        onDone()
        return
    }
    ad.fullScreenContentCallback = InterstitialHolderFullScreenCallback(onDone, holder, this)
    ad.show(this)
}

@JvmName("showAdEveryNthTimeFor")
fun showAdEveryNthTime(activity: Activity, onDone: () -> Unit) = activity.showAdEveryNthTime(onDone)

/**
 * Requests a banner into adView. Its container is shown once an ad loads and removed when none
 * fills; a premium user sends no request and gets no container.
 */
fun loadBannerAd(activity: Activity, adView: AdView, container: View, adUnitId: String) {
    // A premium user returns before adUnitId is set or any request is made.
    if (activity.isPremiumUser()) {
        container.visibility = View.GONE
        return
    }
    adView.adUnitId = adUnitId
    // The container's visibility follows the last load result: shown on a fill, hidden on a
    // failure.
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            container.visibility = View.VISIBLE
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            container.visibility = View.GONE
        }
    }
    adView.loadAd(AdRequest.Builder().build())
}

/** How long the "loading ad" dialog stands before the interstitial is offered. */
private const val LOADING_DIALOG_MS = 1000L

/**
 * Shows a short "loading ad" dialog (while an interstitial may still load), then closes it and
 * runs onDone.
 */
fun Activity.showLoadingDialog(onDone: () -> Unit) {
    val dialog = Dialog(this)
    // A bare ProgressBar is the content. Because the dialog is not cancelable, a back press cannot
    // close it early, and onDone runs only from the delayed task.
    dialog.setContentView(ProgressBar(this))
    dialog.setCancelable(false)
    dialog.show()
    // Posted on the main looper, so the dismiss and onDone run on the UI thread after
    // LOADING_DIALOG_MS (1000 ms). The dismiss is skipped for a finishing activity, but onDone
    // runs in both cases.
    Handler(Looper.getMainLooper()).postDelayed({
        if (!isFinishing) dialog.dismiss()
        onDone()
    }, LOADING_DIALOG_MS)
}
