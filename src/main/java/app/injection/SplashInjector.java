/*
 * Contract the generated component must implement for SplashInjectCallback's cast to succeed.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.SplashActivity;

public interface SplashInjector {
    void injectSplash(SplashActivity splashActivity);
}
