// Stand-in for Google Mobile Ads (not served here): an ad request or show error.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
