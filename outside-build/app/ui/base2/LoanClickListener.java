package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.LoanCalculator;

import app.dialogs.GradingSystem;
import app.display.CalculatorDisplayHelper;
import app.format.CountryCodes;
import app.ui.binding.CalculatorLayoutBinding;

/**
 * Codes 3 and 4 clear the entry, 5 and 6 clear everything, and 7 or any higher or unknown code
 * deletes the last character.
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
                int selected = fragment.selectedInput;
                // selectedInput 0, 1 and 2 reset inputField, secondInput and thirdInput to "0".
                // Any other value changes nothing. Each reset also empties displayText and
                // footerText.
                if (selected != 0) {
                    if (selected != 1) {
                        if (selected == 2) {
                            ((CalculatorLayoutBinding) fragment.binding).thirdInput.setText("0");
                            ((CalculatorLayoutBinding) fragment.binding).displayText.setText("");
                            ((CalculatorLayoutBinding) fragment.binding).footerText.setText("");
                        }
                    } else {
                        ((CalculatorLayoutBinding) fragment.binding).secondInput.setText("0");
                        ((CalculatorLayoutBinding) fragment.binding).displayText.setText("");
                        ((CalculatorLayoutBinding) fragment.binding).footerText.setText("");
                    }
                } else {
                    ((CalculatorLayoutBinding) fragment.binding).inputField.setText("0");
                    ((CalculatorLayoutBinding) fragment.binding).displayText.setText("");
                    ((CalculatorLayoutBinding) fragment.binding).footerText.setText("");
                }
                return;
            }
            case 1: {
                // An empty cleaned input leaves the display as it is. Grouping applies unless
                // grading is OFF, and uses the Indian style only for INDIAN.
                String formatted = CountryCodes.cleanInput(fragment.getCurrentInput());
                if (formatted.length() != 0) {
                    fragment.setDisplayText(fragment.getSettings().getGrading() != GradingSystem.OFF ? CountryCodes.applyGrouping(CalculatorDisplayHelper.parseDisplay(formatted), fragment.getSettings().getGrading() == GradingSystem.INDIAN, 2) : CalculatorDisplayHelper.parseDisplay(formatted));
                }
                return;
            }
            case 2: {
                v.setHapticFeedbackEnabled(true);
                // The value 1 is HapticFeedbackConstants.VIRTUAL_KEY.
                v.performHapticFeedback(1);
                // The cast requires this action to be attached only to Buttons.
                String digit = ((Button) v).getText().toString();
                String input = CountryCodes.cleanInput(fragment.getCurrentInput());
                // replaceInput is used once: the next digit starts a new value instead of being
                // appended, and the flag is cleared.
                if (fragment.replaceInput) {
                    fragment.replaceInput = false;
                    input = "";
                }

                // Grouping is applied after appending, so separators match the new length.
                input = CalculatorDisplayHelper.appendDigit(input, digit, fragment.getSettings().clearOnNext);
                if (fragment.getSettings().getGrading() != GradingSystem.OFF) {
                    input = CountryCodes.applyGrouping(input, fragment.getSettings().getGrading() == GradingSystem.INDIAN, 2);
                }

                // clearOnNext is reset after one digit, so only the first digit after it is set
                // sees true.
                fragment.getSettings().clearOnNext = false;
                fragment.setDisplayText(input);
                return;
            }
            case 3: {
                fragment.clearEntry();
                return;
            }
            case 4: {
                fragment.clearEntry();
                return;
            }
            case 5: {
                fragment.clearAll();
                return;
            }
            case 6: {
                fragment.clearAll();
                return;
            }
            case 7: {
                fragment.deleteLast();
                return;
            }
            default: {
                fragment.deleteLast();
                return;
            }
        }
    }
}
