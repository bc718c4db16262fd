/*
 * A load callback that stores a successful interstitial in the shared InterstitialAdHolder so it
 * can be shown later.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val holder: InterstitialAdHolder
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(ad: LoadAdError) {
        // A failed load leaves any ad already in the holder untouched and only clears the showing
        // flag.
        AdState.isAdShowing = false
        Log.d("@@@@TAG", "onAdFailedToLoad for all:")
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        holder.interstitialAd = ad
        Log.d("@@@@TAG", "loadInterstitialAd for all:")
    }
}
