package app.injection;

import com.example.scientific.calculator.ui.activities.SplashActivity;

import d.b_2;

public final class SplashInjectCallback implements b_2 {
    public final BaseSplashActivity activity;

    public SplashInjectCallback(BaseSplashActivity baseSplashActivity) {
        this.activity = baseSplashActivity;
    }

    @Override
    public final void a() {
        BaseSplashActivity baseSplashActivity = this.activity;
        // The flag is set before injecting, so injection runs at most once. The activity must be a
        // SplashActivity.
        if (!baseSplashActivity.injected) {
            baseSplashActivity.injected = true;
            ((SplashInjector) baseSplashActivity.getActivityComponentManager().n()).injectSplash((SplashActivity) baseSplashActivity);
        }
    }
}
