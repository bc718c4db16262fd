/*
 * A single process-wide slot for a native ad, exposed to Java as a plain static field.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

object NativeAdHolder {
    @JvmField
    var nativeAd: NativeAd? = null
}
