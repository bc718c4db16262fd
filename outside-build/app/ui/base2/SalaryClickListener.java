package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.SalaryCalculator;
import app.dialogs.GradingSystem;
import display.CalculatorDisplayHelper;
import helpers.CountryCodes;
import layouts.SalaryCalculatorBinding;
import runtime.Checks;
import viewbase.ScreenBinding;

/**
 * Index 0 resets the result to "0", but only while isFirstInput is set. Index 1 deletes the last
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
                Checks.checkNotNullParameter(salaryCalculator, "this$0");
                if (salaryCalculator.isFirstInput) {
                    ScreenBinding screenBinding = salaryCalculator.binding;
                    Checks.checkNotNull(screenBinding);
                    ((SalaryCalculatorBinding) screenBinding).resultLayout.resultText.setText("0");
                    return;
                }
                return;
            case 1:
                SalaryCalculator salaryCalculator2 = this.calculator;
                int i3 = SalaryCalculator.defaultResult;
                Checks.checkNotNullParameter(salaryCalculator2, "this$0");
                String s2 = CountryCodes.stripGrouping(salaryCalculator2.getInputText());
                // If the text is empty once grouping is removed, there is nothing to delete.
                if (s2.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    // With grouping OFF the text stays plain. Otherwise it is regrouped, and the
                    // flag is true only for INDIAN.
                    String result = salaryCalculator2.getPrimaryViewModel().getGradingSystem() == gradingSystem ? CalculatorDisplayHelper.deleteLast(s2) : CountryCodes.formatGrouping(CalculatorDisplayHelper.deleteLast(s2), salaryCalculator2.getPrimaryViewModel().getGradingSystem() == gradingSystem2, 2);
                    salaryCalculator2.setInputText(result);
                    return;
                }
                return;
            default:
                SalaryCalculator salaryCalculator3 = this.calculator;
                int i4 = SalaryCalculator.defaultResult;
                Checks.checkNotNullParameter(salaryCalculator3, "this$0");
                view.setHapticFeedbackEnabled(true);
                // 1 is HapticFeedbackConstants.VIRTUAL_KEY.
                view.performHapticFeedback(1);
                String buttonText = ((Button) view).getText().toString();
                String currentText = CountryCodes.stripGrouping(salaryCalculator3.getInputText());
                // When trailingZeroAllowed is set, the next key replaces the text, and the flag is
                // cleared.
                if (salaryCalculator3.trailingZeroAllowed) {
                    salaryCalculator3.trailingZeroAllowed = false;
                    currentText = "";
                }
                currentText = CalculatorDisplayHelper.appendInput(currentText, buttonText, salaryCalculator3.getPrimaryViewModel().isNewInput);
                String formatted = salaryCalculator3.getPrimaryViewModel().getGradingSystem() != gradingSystem ? CountryCodes.formatGrouping(currentText, salaryCalculator3.getPrimaryViewModel().getGradingSystem() == gradingSystem2, 2) : currentText;
                // isNewInput is read by appendInput above and cleared only afterwards, so only the
                // first key after it is set sees true.
                salaryCalculator3.getPrimaryViewModel().isNewInput = false;
                // The stored input keeps its grouping. The next click strips it before editing.
                salaryCalculator3.setInputText(formatted);
                return;
        }
    }

    public SalaryClickListener(SalaryCalculator calculator, int index) {
        this.index = index;
        this.calculator = calculator;
    }
}
