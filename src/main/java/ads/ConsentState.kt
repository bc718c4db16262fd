/*
 * Mutable process-wide consent state. initStarted and mobileAdsInitialized are AtomicBooleans, so
 * compareAndSet(false, true) can let exactly one caller win; consentReady is a plain field.
 */
package ads

import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Consent flow state shared by the splash screen and the consent listeners; the atomic flags make
 * each ads-SDK start run at most once per process.
 */
object ConsentState {
    @JvmField
    var consentInformation: ConsentInformation? = null

    @JvmField
    var consentReady: Boolean = false

    @JvmField
    val initStarted = AtomicBoolean(false)

    @JvmField
    val mobileAdsInitialized = AtomicBoolean(false)
}
