// Stand-in for Google Mobile Ads (not served here): a full-screen ad; loads never fill.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.reportNoFill

abstract class InterstitialAd {
    open var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        /** Reports "no fill" to the callback; no ad is handed out. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // context, adUnitId and request go unused, whereas the SDK requests an ad for that
            // unit.
            reportNoFill { callback.onAdFailedToLoad(it) }
        }
    }
}
