/*
 * Logs the results of native ad loads for an activity and sends an analytics event on each
 * impression.
 */
package ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(private val activity: Activity) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e(
            "nativeAdError",
            "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
        )
        // Any failed load empties the shared NativeAdHolder, even when it still held an ad from an
        // earlier load.
        NativeAdHolder.nativeAd = null
    }

    override fun onAdImpression() {
        super.onAdImpression()
        activity.logAnalyticsEvent("ads_impression")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.d("NativeAd***", "loaded")

    }
}
