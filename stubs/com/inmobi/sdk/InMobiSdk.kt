// Stand-in for the InMobi SDK (ad mediation SDK, not rebuilt): it is never started here, and it
// holds the GDPR consent the app passes on.
package com.inmobi.sdk

import org.json.JSONObject

object InMobiSdk {
    const val IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available"

    private var gdprConsent: JSONObject? = null

    @JvmStatic
    fun isSDKInitialized(): Boolean = false

    @JvmStatic
    fun updateGDPRConsent(consent: JSONObject) {
        gdprConsent = consent
    }
}
