// Stand-in for Google Mobile Ads (not served here): SDK start-up; there is nothing to start.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, listener: OnInitializationCompleteListener? = null) {
        // Called at once with an empty status; the real SDK calls after starting.
        listener?.onInitializationComplete(object : InitializationStatus {})
    }
}
