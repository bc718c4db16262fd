/*
 * Click handler for the GPA calculator that opens one of two spinners: type 0 the credit-hour
 * spinner, any other type the grade spinner. Each click hides the keyboard, sets the calculator's
 * loaded flag, opens the spinner and then attaches a fresh selection listener.
 */
package app.ui.base2;

import android.view.View;

import app.dialogs.AppUtils;
import app.ui.binding.UnitConverterBinding;
import com.example.scientific.calculator.ui.fragments.GpaCalculator;

public final class GpaClickListener implements View.OnClickListener {
    public final int type;
    public final GpaCalculator calculator;
    public final UnitConverterBinding binding;

    public GpaClickListener(GpaCalculator calculator, UnitConverterBinding binding, int type) {
        this.type = type;
        this.calculator = calculator;
        this.binding = binding;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                GpaCalculator calculator = this.calculator;
                UnitConverterBinding binding = this.binding;
                AppUtils.hideKeyboard(calculator);
                calculator.loaded = true;
                binding.creditHourSpinner.performClick();
                // setOnItemSelectedListener replaces any earlier listener, so repeated clicks
                // leave a single GpaFromSpinnerListener on the spinner.
                binding.creditHourSpinner.setOnItemSelectedListener(new GpaFromSpinnerListener(calculator, binding));
                break;
            default:
                GpaCalculator list = this.calculator;
                UnitConverterBinding binding1 = this.binding;
                AppUtils.hideKeyboard(list);
                list.loaded = true;
                binding1.gradeSpinner.performClick();
                // Same steps for the grade spinner, with GpaSpinnerListener as its listener.
                binding1.gradeSpinner.setOnItemSelectedListener(new GpaSpinnerListener(list, binding1));
        }
    }
}
