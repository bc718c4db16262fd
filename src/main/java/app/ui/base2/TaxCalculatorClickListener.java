/*
 * Edits the TaxCalculator's active input field in response to keypad taps. A clear writes "0"
 * straight into the original-price or discount field, whichever originalPriceActive chooses.
 * Backspace and key taps read the active text through getActiveInputText and strip its commas.
 * They then edit it with CalculatorDisplayHelper, re-add grouping unless the separator setting is
 * OFF, and pass the result to validateAndSetInput. The view model's ready flag and the
 * calculator's hasZeroPrefix flag both steer how the next tapped text is appended.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import display.CalculatorDisplayHelper;
import androidx.viewbinding.ViewBinding;

import app.dialogs.GradingSystem;
import calc.expr.CountryCodes;
import app.ui.binding.ToolbarBinding2;
import com.example.scientific.calculator.ui.fragments.TaxCalculator;

/**
 * caseId 0 clears the active field, 1 deletes the last character of the current input, and any other value appends the
 * tapped button's text.
 */
public final class TaxCalculatorClickListener implements View.OnClickListener {
    public final int caseId;
    public final TaxCalculator calculator;

    @Override
    public final void onClick(View view) {
        String currentInput;
        switch (caseId) {
            case 0:
                TaxCalculator calculator = this.calculator;
                // Clearing bypasses validateAndSetInput and leaves hasZeroPrefix and the ready
                // flag as they are.
                if (calculator.originalPriceActive) {
                    (((ToolbarBinding2) calculator.getBinding()).clockView).inputOriginalPrice.setText("0");
                } else {
                    ViewBinding viewBinding = calculator.getBinding();
                    (((ToolbarBinding2) viewBinding).clockView).inputDiscount.setText("0");
                }
                return;
            case 1:
                calculator = this.calculator;
                currentInput = calculator.getActiveInputText();
                currentInput = CountryCodes.stripCommas(currentInput);

                // An empty field makes backspace do nothing, so removeLast never receives an empty
                // string.
                if (currentInput.length() != 0) {
                    String number;
                    // With OFF the plain number is used; otherwise the grouping also gets whether
                    // the system is INDIAN.
                    if (calculator.getViewModel().getNumberSeparator() != GradingSystem.OFF) {
                        // The same 2 as in the key branch is passed here, so both paths regroup
                        // text alike.
                        number = CountryCodes.addGroupingSeparators(CalculatorDisplayHelper.removeLast(currentInput), calculator.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2);
                    } else {
                        number = CalculatorDisplayHelper.removeLast(currentInput);
                    }
                    calculator.validateAndSetInput(number);
                }
                return;
            default:
                calculator = this.calculator;
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(1);
                // The cast requires this listener to be attached only to Buttons, and the button's
                // label is the text that gets appended.
                currentInput = ((Button) view).getText().toString();
                String expr = CountryCodes.stripCommas(calculator.getActiveInputText());
                // Start a fresh number after a reset
                if (calculator.hasZeroPrefix) {
                    calculator.hasZeroPrefix = false;
                    // Because the flag is cleared here, only the first tap after it discards the
                    // old text; later taps append.
                    expr = "";
                }
                String nextNum = CalculatorDisplayHelper.appendInput(expr, currentInput, calculator.getViewModel().isReady());
                String formatted = nextNum;
                if (calculator.getViewModel().getNumberSeparator() != GradingSystem.OFF) {
                    formatted = CountryCodes.addGroupingSeparators(nextNum, calculator.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2);
                }
                // Cleared after appendInput has read it, so it affects this one digit only.
                calculator.getViewModel().setReady(false);
                calculator.validateAndSetInput(formatted);
                return;
        }
    }

    public TaxCalculatorClickListener(TaxCalculator calculator, int i) {
        this.caseId = i;
        this.calculator = calculator;
    }
}
