/*
 * Switches a TaxCalculator between its two modes on tap, choosing the mode by caseId. Ids 0 and 1
 * call switchToTaxMode, while 2 and every other id call switchToPercentMode and then updateResult.
 * Each branch passes the stored ClockViewBinding along unchanged.
 */
package app.ui.base2;

import android.view.View;

import app.ui.binding.ClockViewBinding;
import com.example.scientific.calculator.ui.fragments.TaxCalculator;

public final class TaxCalculatorActionListener implements View.OnClickListener {
    public final int caseId;
    public final TaxCalculator calculator;
    public final ClockViewBinding binding;

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                TaxCalculator calculator = this.calculator;
                ClockViewBinding binding = this.binding;

                // No updateResult follows the switch to tax mode here, unlike in the percent
                // branches.
                calculator.switchToTaxMode(binding);
                return;
            case 1:
                calculator = this.calculator;
                binding = this.binding;

                calculator.switchToTaxMode(binding);
                return;
            case 2:
                calculator = this.calculator;
                binding = this.binding;

                calculator.switchToPercentMode(binding);
                // updateResult runs after the switch, so it sees percent mode already set.
                calculator.updateResult();
                return;
            default:
                calculator = this.calculator;
                binding = this.binding;

                calculator.switchToPercentMode(binding);
                calculator.updateResult();
                return;
        }
    }

    public TaxCalculatorActionListener(TaxCalculator calculator, ClockViewBinding binding, int i) {
        this.caseId = i;
        this.calculator = calculator;
        this.binding = binding;
    }
}
