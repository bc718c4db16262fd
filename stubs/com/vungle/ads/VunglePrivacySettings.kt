// Stand-in for the Vungle SDK's privacy settings (ad mediation SDK, not rebuilt): holds the GDPR
// status the app grants and the consent message version it was given under.
package com.vungle.ads

object VunglePrivacySettings {
    private var optedIn = false
    private var consentMessageVersion: String? = null

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        optedIn = optIn
        this.consentMessageVersion = consentMessageVersion
    }
}
