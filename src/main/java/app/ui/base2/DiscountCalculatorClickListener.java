/*
 * Handles keypad taps on the discount calculator, picked by the kind given at construction. Kind 0
 * resets the active input to "0", kind 1 deletes its last character, and any other kind appends
 * the tapped button's text. Edited text is read with stripCommas and rebuilt by
 * CalculatorDisplayHelper. It is regrouped with addGroupingSeparators unless the separator setting
 * is OFF, then written back through applyInput.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.DiscountCalculator;

import app.dialogs.GradingSystem;
import display.CalculatorDisplayHelper;
import calc.expr.CountryCodes;

public final class DiscountCalculatorClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscountCalculator calculator;

    public DiscountCalculatorClickListener(DiscountCalculator discountCalculator, int i) {
        this.kind = i;
        this.calculator = discountCalculator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The original price field is reset only while it is active; in every other case
                // the discount field gets the "0".
                if (!calculator.getOriginalPriceActive()) {
                    calculator.getBinding().discountCalculatorLayout.inputDiscount.setText("0");
                } else {
                    calculator.getBinding().discountCalculatorLayout.inputOriginalPrice.setText("0");
                }
                return;
            case 1: {
                String text = CountryCodes.stripCommas(calculator.getActiveInputText());
                // An empty input is left untouched, so removeLast never receives an empty string.
                if (text.length() != 0) {
                    calculator.applyInput(calculator.getViewModel().getNumberSeparator() != GradingSystem.OFF
                            ? CountryCodes.addGroupingSeparators(CalculatorDisplayHelper.removeLast(text),
                                    calculator.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2)
                            : CalculatorDisplayHelper.removeLast(text));
                }
                return;
            }
            default: {
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(1);
                String pressed = ((Button) view).getText().toString();
                String current = CountryCodes.stripCommas(calculator.getActiveInputText());
                // zeroPending is consumed here, so the first digit after it replaces the
                // input instead of extending it.
                if (calculator.getZeroPending()) {
                    calculator.setZeroPending(false);
                    current = "";
                }
                // isReady is read by appendInput before setReady(false) clears it, so the ready
                // state shapes only this one digit.
                String appended = CalculatorDisplayHelper.appendInput(current, pressed, calculator.getViewModel().isReady());
                // Only the INDIAN setting passes true as the second argument. Any other setting
                // that is not OFF passes false, and OFF skips grouping entirely.
                String formatted = calculator.getViewModel().getNumberSeparator() != GradingSystem.OFF
                        ? CountryCodes.addGroupingSeparators(appended, calculator.getViewModel().getNumberSeparator() == GradingSystem.INDIAN, 2)
                        : appended;
                calculator.getViewModel().setReady(false);
                calculator.applyInput(formatted);
                return;
            }
        }
    }
}
