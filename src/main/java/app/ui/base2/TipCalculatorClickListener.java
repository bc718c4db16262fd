package app.ui.base2;

import android.view.View;

import app.ui.binding.TipCalculatorBinding;
import com.example.scientific.calculator.ui.fragments.TipCalculator;

// Click listener for the tip calculator's fields; each pair of kinds (field and its row) selects the same field.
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
        // Kinds 0 and 1 select the amount, and 2 and 3 the persons. Kind 4 and every higher kind
        // select the third (tip percentage) field.
        switch (kind) {
            case 0:
                calculator.selectAmount(binding);
                break;
            case 1:
                calculator.selectAmount(binding);
                break;
            case 2:
                calculator.selectPersons(binding);
                break;
            case 3:
                calculator.selectPersons(binding);
                break;
            case 4:
                calculator.selectTipPercentage(binding);
                break;
            default:
                calculator.selectTipPercentage(binding);
                break;
        }
    }
}
