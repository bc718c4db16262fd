// Stand-in for the Mintegral SDK (ad mediation SDK, not rebuilt): holds the consent the app grants.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk

    class MBridgeSDK internal constructor() {
        private var consentStatus = 0

        fun setConsentStatus(context: Context, status: Int) {
            consentStatus = status
        }
    }
}
