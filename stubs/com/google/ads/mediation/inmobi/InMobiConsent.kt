// Stand-in for the InMobi mediation adapter's consent holder (ad mediation, not rebuilt): keeps
// the consent until the InMobi SDK starts, and hands it on at once if it already runs.
package com.google.ads.mediation.inmobi

import com.inmobi.sdk.InMobiSdk
import org.json.JSONObject

object InMobiConsent {
    private var consent: JSONObject? = null

    @JvmStatic
    fun updateGDPRConsent(consent: JSONObject) {
        if (InMobiSdk.isSDKInitialized()) {
            InMobiSdk.updateGDPRConsent(consent)
        }
        this.consent = consent
    }
}
