/*
 * Process-wide holder; a null rewardedAd means no rewarded ad is ready.
 */
package ads

import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Holds the one loaded rewarded ad and the callback that receives its outcome.
 */
object RewardedAdManager {
    var rewardedAd: RewardedAd? = null
    var adCallback: CallbackAdapter? = null
}
