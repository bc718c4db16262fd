// Stand-in for Google Mobile Ads (not served here): the banner view; it stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var adUnitId: String = ""

    var adListener: AdListener? = null

    /** Reports "no fill" to the ad listener. */
    fun loadAd(adRequest: AdRequest) {
        // Ignores the request, which the real view sends out.
        reportNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
