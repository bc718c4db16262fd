// Stand-in for Google Mobile Ads (not served here): the state of the SDK after start-up.
package com.google.android.gms.ads.initialization

/**
 * Unlike the SDK's interface, this one has no getAdapterStatusMap().
 */
interface InitializationStatus
