/*
 * A process-wide singleton that loads one interstitial for a given ad unit and keeps it in
 * interstitialAd until InterstitialFullScreenCallback clears it when the ad shows. getInstance
 * uses double-checked locking on a volatile field, so concurrent first calls get the same
 * instance.
 */
package ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager {

    var interstitialAd: InterstitialAd? = null

    fun load(context: Context, adUnitId: String) {
        // The old ad is dropped before the request, so while a load runs or after it fails, no
        // earlier ad is left to show.
        interstitialAd = null
        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(ad: LoadAdError) {
                    AdState.isAdShowing = false
                    Log.d("@@@@TAG", "onAdFailedToLoad:")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    // This runs only after the ad is stored, so the listener can already read
                    // interstitialAd.
                    onInterstitialAdLoaded.invoke()
                    Log.d("@@@@TAG", "loadInterstitialAd:")

                }
            })
    }

    companion object {
        @Volatile
        private var instance: InterstitialAdManager? = null

        fun getInstance(): InterstitialAdManager {
            return instance ?: synchronized(this) {
                instance ?: InterstitialAdManager().also { instance = it }
            }
        }
    }

}
