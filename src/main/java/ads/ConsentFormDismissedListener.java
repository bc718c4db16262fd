package ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.inmobi.sdk.InMobiSdk;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.vungle.ads.VunglePrivacySettings;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
            Function1 statusCallback = AdsExtensionsKt.getOnAdStatusChanged();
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
        VunglePrivacySettings.setGDPRStatus(true, "7.3.2");
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, 1);
        JSONObject consentMap = new JSONObject();
        try {
            consentMap.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
            consentMap.put("gdpr", "7.3.2");
        } catch (Exception ignored) {}
        // The map is kept whether or not the InMobi SDK is started yet.
        InMobiConsent.updateGDPRConsent(consentMap);

        AdsExtensionsKt.getOnAdStatusChanged().invoke(true);
    }

}
