// Stand-in for Google UMP consent (not served here): the consent form (never needed here).
package com.google.android.ump

/**
 * Lacks the SDK's show() method.
 */
interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
