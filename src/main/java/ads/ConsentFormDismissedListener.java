/*
 * After the consent form is dismissed, decides whether ads may run and reports that through the
 * shared onAdStatusChanged callback. If consent information is missing or cannot request ads,
 * false is reported and nothing is initialized. Otherwise, MobileAds is initialized at most once
 * through the initStarted flag. The stored purpose-consent flag is then passed to each mediation
 * SDK, and true is reported whether or not that flag is set.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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
        // A null consentInformation is treated the same as being unable to request ads; formError
        // is not inspected.
        if (!(consentInformation != null && consentInformation.canRequestAds())) {
            Function1 statusCallback = AdsExtensionsKt.getOnAdStatusChanged();
            Boolean granted = Boolean.FALSE;
            statusCallback.invoke(granted);
            return;
        }
        // getAndSet returns the previous value, so only the first dismissal that flips the flag
        // calls initialize, even under concurrent calls.
        if (!ConsentState.initStarted.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
        // Each mediation SDK is given the user's consent choice before true is reported.
        boolean consented = hasAdsConsent(activity);
        AppLovinPrivacySettings.setHasUserConsent(consented, activity);
        VunglePrivacySettings.setGDPRStatus(consented, "7.3.2");
        // This SDK takes an int, where 1 means consented and 0 means not.
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, consented ? 1 : 0);
        JSONObject consentMap = new JSONObject();
        // Any exception from put is swallowed, so updateGDPRConsent still runs with whatever
        // entries were added.
        try {
            consentMap.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, consented);
            consentMap.put("gdpr", "7.3.2");
        } catch (Exception ignored) {}
        // The map is kept whether or not the InMobi SDK is started yet.
        InMobiConsent.updateGDPRConsent(consentMap);

        AdsExtensionsKt.getOnAdStatusChanged().invoke(true);
    }

    /**
     * Reads the TCF keys from default shared preferences. A missing gdprApplies defaults to 0, and
     * any value other than 1 counts as consent. Otherwise the purpose string must have '1' at
     * indexes 0, 2 and 3: "1011" passes, "1101" fails at index 2, and a string shorter than 4
     * fails.
     */
    private static boolean hasAdsConsent(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) {
            return true;
        }
        String purposes = prefs.getString("IABTCF_PurposeConsents", "");
        return purposes != null && purposes.length() >= 4 && purposes.charAt(0) == '1'
                && purposes.charAt(2) == '1' && purposes.charAt(3) == '1';
    }

}
