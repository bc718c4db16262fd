/*
 * Handles the unit converter's backspace and digit keys. Code 0 removes the last character of the
 * input, and any other code appends the pressed button's text. Both pass the input through
 * stripCommas first, regroup it afterwards when grouping is on, and hand the result to showInput.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.UnitConverters;

import app.dialogs.GradingSystem;
import calc.expr.CountryCodes;
import display.CalculatorDisplayHelper;

public final class UnitConverterClickListener implements View.OnClickListener {

    public final UnitConverters converters;

    public final int action;

    public UnitConverterClickListener(UnitConverters converters, int action) {
        this.converters = converters;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        UnitConverters owner = converters;

        switch (action) {
            case 0:
                String formatted = CountryCodes.stripCommas(owner.getInputValue());
                // Empty input leaves the display unchanged.
                if (formatted.length() != 0) {
                    // Grouping is reapplied only when the separator setting is not OFF, and INDIAN
                    // selects the Indian style.
                    owner.showInput(owner.getViewModel().getNumberSeparator() != GradingSystem.OFF ? CountryCodes.addGroupingSeparators(CalculatorDisplayHelper.removeLast(formatted), owner.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2) : CalculatorDisplayHelper.removeLast(formatted));
                }
                break;

            default:
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(1);
                // The cast requires the clicked view to be a Button.
                String digit = ((Button) v).getText().toString();
                String input = CountryCodes.stripCommas(owner.getInputValue());
                // The leading-zero flag is used up by one digit: that digit replaces the current
                // input instead of being appended.
                if (owner.getLeadingZero()) {
                    owner.setLeadingZero(false);
                    input = "";
                }

                input = CalculatorDisplayHelper.appendInput(input, digit, owner.getViewModel().isReady());
                if (owner.getViewModel().getNumberSeparator() != GradingSystem.OFF) {
                    input = CountryCodes.addGroupingSeparators(input, owner.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2);
                }

                // isReady applies only to the first appended digit.
                owner.getViewModel().setReady(false);
                owner.showInput(input);
                break;

        }
    }
}
