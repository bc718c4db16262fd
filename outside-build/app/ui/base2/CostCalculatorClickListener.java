/*
 * Handles three kinds of button press on the cost calculator, picked by the kind given at
 * construction. Kind 0 appends the pressed button's text to the current input, kind 1 resets
 * whichever of the three value fields is selected, and any other kind deletes the last character.
 * Editing reads the current text through CountryCodes.textOf and rebuilds it with
 * CalculatorDisplayHelper. Unless the view model's number format is OFF, it regroups the digits,
 * then writes the result back through displayInput.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.CostCalculator;

import app.dialogs.GradingSystem;
import app.display.CalculatorDisplayHelper;
import app.format.CountryCodes;

public final class CostCalculatorClickListener implements View.OnClickListener {
    public final int kind;
    public final CostCalculator calculator;

    public CostCalculatorClickListener(CostCalculator costCalculator, int i) {
        this.kind = i;
        this.calculator = costCalculator;
    }

    @Override
    public final void onClick(View view) {
        String current = "";
        switch (this.kind) {
            case 0: {
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(1);
                String pressed = ((Button) view).getText().toString();
                String text = CountryCodes.textOf(calculator.currentInput());
                // The first digit after clearOnNextDigit is set consumes the flag, so that digit
                // is appended to an empty string instead of the shown text.
                if (calculator.clearOnNextDigit) {
                    calculator.clearOnNextDigit = false;
                } else {
                    current = text;
                }
                String appended = CalculatorDisplayHelper.appendInput(current, pressed, calculator.viewModel().startNewInput);
                String formatted = calculator.viewModel().numberFormat() != GradingSystem.OFF
                        ? CountryCodes.groupDigits(appended, calculator.viewModel().numberFormat() == GradingSystem.INDIAN, 2)
                        : appended;
                // startNewInput is read by appendInput before it is cleared here, so it affects
                // only one keypress.
                calculator.viewModel().startNewInput = false;
                calculator.displayInput(formatted);
                return;
            }
            case 1: {
                int selected = calculator.selectedField;
                // Only selections 0, 1 and 2 are handled, and any other value leaves the display
                // as it is. Each reset also blanks the result and its details, so no stale result
                // stays next to a changed value.
                if (selected == 0) {
                    calculator.binding.firstValue.setText("0");
                    calculator.binding.resultValue.setText("");
                    calculator.binding.resultDetails.setText("");
                } else if (selected == 1) {
                    calculator.binding.secondValue.setText("0");
                    calculator.binding.resultValue.setText("");
                    calculator.binding.resultDetails.setText("");
                } else if (selected == 2) {
                    calculator.binding.thirdValue.setText("0");
                    calculator.binding.resultValue.setText("");
                    calculator.binding.resultDetails.setText("");
                }
                return;
            }
            default: {
                String text = CountryCodes.textOf(calculator.currentInput());
                // An empty input is left alone, so removeLast is not called on an empty string.
                if (text.length() != 0) {
                    calculator.displayInput(calculator.viewModel().numberFormat() != GradingSystem.OFF
                            ? CountryCodes.groupDigits(CalculatorDisplayHelper.removeLast(text),
                                    calculator.viewModel().numberFormat() == GradingSystem.INDIAN, 2)
                            : CalculatorDisplayHelper.removeLast(text));
                }
                return;
            }
        }
    }
}
