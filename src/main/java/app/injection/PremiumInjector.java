/*
 * Contract the generated component must implement for PremiumInjectCallback's cast to succeed.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.PremiumActivity;

public interface PremiumInjector {
    void injectPremium(PremiumActivity premiumActivity);
}
