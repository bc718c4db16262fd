package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.LoanCalculator;

import app.dialogs.GradingSystem;
import display.CalculatorDisplayHelper;
import calc.expr.CountryCodes;
import app.ui.binding.CalculatorLayoutBinding;

/**
 * Code 0 clears the selected field, 1 deletes the last character and 2 types the pressed key.
 * Codes 3 and 4 select the amount, 5 and 6 the interest, and 7 or any higher code the term.
 */
public final class LoanClickListener implements View.OnClickListener {
    public final int action;

    public final LoanCalculator calculator;

    public LoanClickListener(LoanCalculator calculator, int action) {
        this.calculator = calculator;

        this.action = action;
    }

    @Override
    public void onClick(View v) {
        LoanCalculator fragment = calculator;

        switch (action) {
            case 0: {
                int selected = fragment.selectedField;
                // selectedInput 0, 1 and 2 reset inputAmount, interest and loanTerm to "0".
                // Any other value changes nothing. Each reset also empties finalPrice and
                // yourSaved.
                if (selected != 0) {
                    if (selected != 1) {
                        if (selected == 2) {
                            ((CalculatorLayoutBinding) fragment.getBinding()).loanTerm.setText("0");
                            ((CalculatorLayoutBinding) fragment.getBinding()).finalPrice.setText("");
                            ((CalculatorLayoutBinding) fragment.getBinding()).yourSaved.setText("");
                        }
                    } else {
                        ((CalculatorLayoutBinding) fragment.getBinding()).interest.setText("0");
                        ((CalculatorLayoutBinding) fragment.getBinding()).finalPrice.setText("");
                        ((CalculatorLayoutBinding) fragment.getBinding()).yourSaved.setText("");
                    }
                } else {
                    ((CalculatorLayoutBinding) fragment.getBinding()).inputAmount.setText("0");
                    ((CalculatorLayoutBinding) fragment.getBinding()).finalPrice.setText("");
                    ((CalculatorLayoutBinding) fragment.getBinding()).yourSaved.setText("");
                }
                return;
            }
            case 1: {
                // An empty cleaned input leaves the display as it is. Grouping applies unless
                // grading is OFF, and uses the Indian style only for INDIAN.
                String formatted = CountryCodes.stripCommas(fragment.getCurrentInput());
                if (formatted.length() != 0) {
                    fragment.validateInput(fragment.getViewModel().getNumberSeparator() != GradingSystem.OFF ? CountryCodes.addGroupingSeparators(CalculatorDisplayHelper.removeLast(formatted), fragment.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2) : CalculatorDisplayHelper.removeLast(formatted));
                }
                return;
            }
            case 2: {
                v.setHapticFeedbackEnabled(true);
                // The value 1 is HapticFeedbackConstants.VIRTUAL_KEY.
                v.performHapticFeedback(1);
                // The cast requires this action to be attached only to Buttons.
                String digit = ((Button) v).getText().toString();
                String input = CountryCodes.stripCommas(fragment.getCurrentInput());
                // isFirstInput is used once: the next digit starts a new value instead of being
                // appended, and the flag is cleared.
                if (fragment.isFirstInput) {
                    fragment.isFirstInput = false;
                    input = "";
                }

                // Grouping is applied after appending, so separators match the new length.
                input = CalculatorDisplayHelper.appendInput(input, digit, fragment.getViewModel().isReady());
                if (fragment.getViewModel().getNumberSeparator() != GradingSystem.OFF) {
                    input = CountryCodes.addGroupingSeparators(input, fragment.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2);
                }

                // isReady is reset after one digit, so only the first digit after it is set
                // sees true.
                fragment.getViewModel().setReady(false);
                fragment.validateInput(input);
                return;
            }
            case 3: {
                fragment.selectAmount();
                return;
            }
            case 4: {
                fragment.selectAmount();
                return;
            }
            case 5: {
                fragment.selectInterest();
                return;
            }
            case 6: {
                fragment.selectInterest();
                return;
            }
            case 7: {
                fragment.selectTerm();
                return;
            }
            default: {
                fragment.selectTerm();
                return;
            }
        }
    }
}
