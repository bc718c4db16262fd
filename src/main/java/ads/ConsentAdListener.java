/*
 * Serves as two listeners bound to one activity. After a successful consent info update, it loads
 * and, if required, shows the consent form, attaching a ConsentFormDismissedListener for the same
 * activity. As a native ad listener, it publishes each ad loaded while the activity is alive in
 * the static NativeAdHolder.nativeAd.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/**
 * ConsentAdListener
 *
 * On a successful consent info update it calls [UserMessagingPlatform.loadAndShowConsentFormIfRequired];
 * as a native ad listener it keeps the newest loaded ad and destroys the previous one.
 */
public final class ConsentAdListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissedListener(activity));
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Activity this_loadExistNative = this.activity;
        Intrinsics.checkNotNullParameter(this_loadExistNative, "$this_loadExistNative");
        Intrinsics.checkNotNullParameter(nativeAd, "unifiedNativeAd");
        // An ad that arrives after the activity is destroyed is released, and the ad already held
        // is left in place.
        if (this_loadExistNative.isDestroyed()) {
            nativeAd.destroy();
            return;
        }
        NativeAd previousAd = NativeAdHolder.nativeAd;
        // The old ad is released before being replaced, so the holder references only the new ad.
        if (previousAd != null) {
            previousAd.destroy();
        }
        NativeAdHolder.nativeAd = nativeAd;
    }

    public ConsentAdListener(Activity activity) {
        this.activity = activity;
    }
}
