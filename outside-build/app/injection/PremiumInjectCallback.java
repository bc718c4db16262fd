package app.injection;

import com.example.scientific.calculator.ui.activities.PremiumActivity;

import d.b_2;

public final class PremiumInjectCallback implements b_2 {
    public final BasePremiumActivity activity;

    public PremiumInjectCallback(BasePremiumActivity basePremiumActivity) {
        this.activity = basePremiumActivity;
    }

    @Override
    public final void a() {
        BasePremiumActivity basePremiumActivity = this.activity;
        // The flag is set before injecting, so injection runs at most once. The activity must be a
        // PremiumActivity.
        if (!basePremiumActivity.injected) {
            basePremiumActivity.injected = true;
            ((PremiumInjector) basePremiumActivity.getActivityComponentManager().n()).injectPremium((PremiumActivity) basePremiumActivity);
        }
    }
}
