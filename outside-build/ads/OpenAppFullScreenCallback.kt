/*
 * Handles the full-screen events of an open-app ad and changes the state of the OpenApp instance
 * it is given. Dismissal and a failed show both clear the ad and both busy flags, start the next
 * load, then call app.onAdClosed. A show sets isShowingAd, and each impression logs an analytics
 * event.
 */
package ads

import android.util.Log
import com.example.scientific.calculator.ads.OpenApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class OpenAppFullScreenCallback(private val app: OpenApp) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {

        app.appOpenAd = null
        app.isShowingAd = false
        app.isLoadingAd = false
        app.loadAd()
        app.onAdClosed()
    }

    /**
     * The loading dialog is dismissed, state is reset, the next ad is preloaded and app.onAdClosed runs.
     */
    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        (app.loadingDialog)?.dismiss()
        Log.d("Calculator-9D", "onAdFailed:$p0 ")
        app.appOpenAd = null
        app.isShowingAd = false
        app.isLoadingAd = false
        app.loadAd()
        app.onAdClosed()
    }

    override fun onAdShowedFullScreenContent() {
        app.isShowingAd = true
    }

    override fun onAdImpression() {
        super.onAdImpression()

        // When app.application is null, no impression event is logged.
        app.application?.logAnalyticsEvent("ads_impression")
    }
}
