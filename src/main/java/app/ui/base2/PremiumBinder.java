/*
 * Declares one callback that receives a PremiumFragment to bind.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.PremiumFragment;

public interface PremiumBinder {
    void bindPremium(PremiumFragment premiumFragment);
}
