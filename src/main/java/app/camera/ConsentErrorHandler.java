/*
 * Logs a failed consent-info update as a warning under the SplashActivity tag and does nothing
 * more, so the caller's flow goes on.
 */
package app.camera;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure listener of the splash's consent-info request: the error is logged, and the splash goes
 * on without the consent form (its start button still appears).
 */
public final class ConsentErrorHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * One shared instance serves every request, since the listener holds no state.
     */
    public static final ConsentErrorHandler INSTANCE = new ConsentErrorHandler();

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("SplashActivity", "Consent info update failed: " + formError.getMessage());
    }
}
