/*
 * Shows or hides a banner container based on the ad load result. A failed load logs the error and
 * collapses the container; a successful load shows it and attaches the AdView.
 */
package app.ui.base2

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdViewListener(private val bigLayout: FrameLayout, private val adView: AdView) : AdListener() {
    override fun onAdClicked() {}

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("COLLL", "onAdFailedToLoad: ${adError.message}")
        bigLayout.visibility = View.GONE
    }

    override fun onAdImpression() {

    }

    override fun onAdLoaded() {
        bigLayout.visibility = View.VISIBLE
        // The parent check keeps addView from throwing when a later load succeeds on an AdView
        // that is already attached.
        if (adView.parent == null) bigLayout.addView(adView)
    }

    override fun onAdOpened() {

    }
}
