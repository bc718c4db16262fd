// Stand-in for Google Mobile Ads (not served here): told when SDK start-up is done.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
