// Stand-in for Google UMP consent (not served here): consent always allows ad requests and no
// form is ever required, so the form step reports its dismissal at once.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = true

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            // params are ignored and onFailure is never called, while the SDK's update asks a
            // server and can fail.
            activity.runOnUiThread { onSuccess.onConsentInfoUpdateSuccess() }
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        activity.runOnUiThread { listener.onConsentFormDismissed(null) }
    }
}
