// Stand-in for Google Mobile Ads (not served here): a loaded rewarded ad (none loads here).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import com.google.android.gms.ads.OnUserEarnedRewardListener

/**
 * No load(), unlike the SDK's class.
 */
abstract class RewardedAd {
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)
}
