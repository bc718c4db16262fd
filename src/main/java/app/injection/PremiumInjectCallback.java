/*
 * Injects a PremiumActivity when its context becomes available, through the component of the
 * BasePremiumActivity it was created for.
 */
package app.injection;

import com.example.scientific.calculator.ui.activities.PremiumActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PremiumInjectCallback implements OnContextAvailableListener {
    public final BasePremiumActivity activity;

    public PremiumInjectCallback(BasePremiumActivity basePremiumActivity) {
        this.activity = basePremiumActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BasePremiumActivity basePremiumActivity = this.activity;
        // Marking injected before the call makes any repeat context event skip injection; the cast
        // throws if the activity is not a PremiumActivity.
        if (!basePremiumActivity.injected) {
            basePremiumActivity.injected = true;
            ((PremiumInjector) basePremiumActivity.getActivityComponentManager().generatedComponent()).injectPremium((PremiumActivity) basePremiumActivity);
        }
    }
}
