package app.ui.base2;

import android.view.View;

import app.ui.binding.TipCalculatorBinding;
import com.example.scientific.calculator.ui.fragments.TipCalculator;

// Click listener for the tip calculator buttons; each pair of kinds triggers the same update.
public final class TipCalculatorClickListener implements View.OnClickListener {

    public final int kind;
    public final TipCalculator calculator;
    public final TipCalculatorBinding binding;

    public TipCalculatorClickListener(TipCalculator calculator, TipCalculatorBinding binding, int kind) {
        this.kind = kind;
        this.calculator = calculator;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 recalculate the tip, and 2 and 3 the per-person bill. Kind 4 and every
        // higher kind recalculate the total bill.
        switch (kind) {
            case 0:
                calculator.setTipCalculation(binding);
                break;
            case 1:
                calculator.setTipCalculation(binding);
                break;
            case 2:
                calculator.setTotalBillPerson(binding);
                break;
            case 3:
                calculator.setTotalBillPerson(binding);
                break;
            case 4:
                calculator.setTotalBill(binding);
                break;
            default:
                calculator.setTotalBill(binding);
                break;
        }
    }
}
