package ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import org.json.JSONObject;

import functions.Function1;

import mediation.AdsJsonHolder;

import privacy.GdprUtils;

import runtime.Intrinsics;

/**
 * ConsentFormDismissedListener
 *
 * An instance of this class is passed to [UserMessagingPlatform.loadAndShowConsentFormIfRequired]
 * and called when the form is dismissed.
 */
public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public ConsentFormDismissedListener(Activity activity) {
        this.activity = activity;
    }

    public final void onConsentFormDismissed(FormError formError) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentInformation consentInformation = ConsentState.consentInformation;
        // Missing consent info or no permission to request ads reports false and leaves every SDK
        // untouched.
        if (!(consentInformation != null && consentInformation.canRequestAds())) {
            Function1 statusCallback = ConsentCallbacks.onAdStatusChanged;
            Boolean granted = Boolean.FALSE;
            statusCallback.invoke(granted);
            return;
        }
        // getAndSet ensures initialize runs at most once, even if the form is dismissed again.
        if (!ConsentState.initStarted.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
        // Consent is granted to each mediation SDK before true is reported.
        AppLovinPrivacySettings.setHasUserConsent(true, activity);
        GdprUtils.setGDPRStatus(true, "7.3.2");
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, 1);
        JSONObject consentMap = new JSONObject();
        try {
            consentMap.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
            consentMap.put("gdpr", "7.3.2");
        } catch (Exception ignored) {}
        JSONObject localConsent = AdsJsonHolder.consentData;

        // The map is stored below whether or not the SDK is initialized yet.
        if (InMobiSdk.isSDKInitialized()) {
            InMobiSdk.updateGDPRConsent(consentMap);
        }
        AdsJsonHolder.consentData = consentMap;

        ConsentCallbacks.onAdStatusChanged.invoke(true);
    }

}
