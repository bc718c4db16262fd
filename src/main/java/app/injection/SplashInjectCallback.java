/*
 * Injects a SplashActivity once its context is available, using the component of the
 * BaseSplashActivity passed in.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.SplashActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashInjectCallback implements OnContextAvailableListener {
    public final BaseSplashActivity activity;

    public SplashInjectCallback(BaseSplashActivity baseSplashActivity) {
        this.activity = baseSplashActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseSplashActivity baseSplashActivity = this.activity;
        // The flag is set first, so later onContextAvailable calls do not inject again; the cast
        // requires the activity to be a SplashActivity.
        if (!baseSplashActivity.injected) {
            baseSplashActivity.injected = true;
            ((SplashInjector) baseSplashActivity.getActivityComponentManager().generatedComponent()).injectSplash((SplashActivity) baseSplashActivity);
        }
    }
}
