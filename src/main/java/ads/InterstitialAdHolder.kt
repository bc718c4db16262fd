/*
 * A process-wide singleton that holds one loaded interstitial. InterstitialLoadCallback fills it,
 * and InterstitialHolderFullScreenCallback empties it once the ad is shown.
 */
package ads

import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdHolder {
    var interstitialAd: InterstitialAd? = null

    companion object {
        @Volatile
        private var instance: InterstitialAdHolder? = null

        fun getInstance(): InterstitialAdHolder {
            return instance ?: synchronized(this) {
                instance ?: InterstitialAdHolder().also { instance = it }
            }
        }
    }
}
