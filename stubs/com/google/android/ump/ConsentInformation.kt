// Stand-in for Google UMP consent (not served here): the user's consent state for ads.
package com.google.android.ump

import android.app.Activity

/**
 * Lacks the SDK's getConsentStatus(), reset() and isConsentFormAvailable().
 */
interface ConsentInformation {
    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
