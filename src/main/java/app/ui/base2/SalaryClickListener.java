/*
 * Edits the salary calculator's input from keypad clicks. Delete and append both strip commas from
 * getInputText, edit the plain digits with CalculatorDisplayHelper, and write back through
 * setInputText. The text is regrouped by addGroupingSeparators unless the view model's separator
 * is GradingSystem.OFF. Append also consumes two one-shot flags: trailingZeroAllowed on the
 * fragment and isReady on the view model.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.SalaryCalculator;
import app.dialogs.GradingSystem;
import display.CalculatorDisplayHelper;
import calc.expr.CountryCodes;
import app.ui.binding.SalaryCalculatorBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Index 0 resets the salary input to "0", but only while isFirstInput is set. Index 1 deletes the last
 * character, and any other index appends the button text.
 */
public final class SalaryClickListener implements View.OnClickListener {
    public final int index;
    public final SalaryCalculator calculator;

    @Override
    public final void onClick(View view) {
        boolean z;
        GradingSystem gradingSystem = GradingSystem.OFF;
        GradingSystem gradingSystem2 = GradingSystem.INDIAN;
        switch (this.index) {
            case 0:
                SalaryCalculator salaryCalculator = this.calculator;
                int i2 = SalaryCalculator.defaultResult;
                Intrinsics.checkNotNullParameter(salaryCalculator, "this$0");
                if (salaryCalculator.isFirstInput) {
                    ViewBinding screenBinding = salaryCalculator.getBinding();
                    Intrinsics.checkNotNull(screenBinding);
                    ((SalaryCalculatorBinding) screenBinding).salaryCalculatorLayout.inputSalary.setText("0");
                    return;
                }
                return;
            case 1:
                SalaryCalculator salaryCalculator2 = this.calculator;
                int i3 = SalaryCalculator.defaultResult;
                Intrinsics.checkNotNullParameter(salaryCalculator2, "this$0");
                String s2 = CountryCodes.stripCommas(salaryCalculator2.getInputText());
                // An empty input after stripping makes delete a no-op, and nothing is written
                // back.
                if (s2.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    // The boolean given to addGroupingSeparators is true only for INDIAN; any
                    // other non-OFF separator gets the other grouping.
                    String result = salaryCalculator2.getViewModel().getNumberSeparator() == gradingSystem ? CalculatorDisplayHelper.removeLast(s2) : CountryCodes.addGroupingSeparators(CalculatorDisplayHelper.removeLast(s2), salaryCalculator2.getViewModel().getNumberSeparator() == gradingSystem2, 2);
                    salaryCalculator2.setInputText(result);
                    return;
                }
                return;
            default:
                SalaryCalculator salaryCalculator3 = this.calculator;
                int i4 = SalaryCalculator.defaultResult;
                Intrinsics.checkNotNullParameter(salaryCalculator3, "this$0");
                // Haptic feedback fires on appended keys only, not on reset or delete.
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(1);
                // The cast requires a Button; any other view throws ClassCastException.
                String buttonText = ((Button) view).getText().toString();
                String currentText = CountryCodes.stripCommas(salaryCalculator3.getInputText());
                // When the flag is set it is cleared and the current text dropped: with "120"
                // showing, pressing 7 passes "" rather than "120" to appendInput.
                if (salaryCalculator3.trailingZeroAllowed) {
                    salaryCalculator3.trailingZeroAllowed = false;
                    currentText = "";
                }
                currentText = CalculatorDisplayHelper.appendInput(currentText, buttonText, salaryCalculator3.getViewModel().isReady());
                // Unlike the binary listener, this formatted text is stored without stripping
                // again, so grouping is kept.
                String formatted = salaryCalculator3.getViewModel().getNumberSeparator() != gradingSystem ? CountryCodes.addGroupingSeparators(currentText, salaryCalculator3.getViewModel().getNumberSeparator() == gradingSystem2, 2) : currentText;
                // isReady is read by appendInput above and cleared only afterwards, so only the
                // first key after it is set sees true.
                salaryCalculator3.getViewModel().setReady(false);
                // The input is written last, after isReady has been cleared.
                salaryCalculator3.setInputText(formatted);
                return;
        }
    }

    /**
     * The calculator passed here is the one whose input and flags every branch reads and changes.
     */
    public SalaryClickListener(SalaryCalculator calculator, int index) {
        this.index = index;
        this.calculator = calculator;
    }
}
