/*
 * Tracks an interstitial shown from InterstitialAdManager through AdState.isAdShowing and logs its
 * impressions. Only dismissal runs onDismissed. A failed show just resets the flag.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialFullScreenCallback(
    private val onDismissed: () -> Unit,
    private val manager: InterstitialAdManager,
    private val context: Context
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdState.isAdShowing = false
        onDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        super.onAdFailedToShowFullScreenContent(p0)
        AdState.isAdShowing = false
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdState.isAdShowing = true
        context.logAnalyticsEvent("ads_impression")
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        AdState.isAdShowing = true
        // An interstitial can be shown only once, so the manager's reference is cleared as soon as
        // the ad appears. A new load is needed before the next show.
        manager.interstitialAd = null
    }
}
