// Stand-in for the AppLovin SDK's privacy settings (ad mediation SDK, not rebuilt): holds the
// consent the app grants.
package com.applovin.sdk

import android.content.Context

object AppLovinPrivacySettings {
    private var hasUserConsent = false

    @JvmStatic
    fun setHasUserConsent(hasUserConsent: Boolean, context: Context) {
        // Only stored here, unlike AppLovin, which applies it.
        this.hasUserConsent = hasUserConsent
    }
}
