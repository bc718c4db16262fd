package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.UnitConverters;

import app.dialogs.GradingSystem;
import app.display.CalculatorDisplayHelper;
import app.format.CountryCodes;

/**
 * Action 0 reformats the current input. Every other code appends the pressed Button's text, so
 * those views must be Buttons.
 */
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
                String formatted = CountryCodes.cleanInput(owner.getInputValue());
                // Empty input after cleaning leaves the display unchanged. Grouping follows the
                // same grading rule as the loan screen.
                if (formatted.length() != 0) {
                    owner.showInput(owner.getSettings().getGrading() != GradingSystem.OFF ? CountryCodes.applyGrouping(CalculatorDisplayHelper.parseDisplay(formatted), owner.getSettings().getGrading() == GradingSystem.INDIAN, 2) : CalculatorDisplayHelper.parseDisplay(formatted));
                }
                break;

            default:
                v.setHapticFeedbackEnabled(true);
                v.performHapticFeedback(1);
                String digit = ((Button) v).getText().toString();
                String input = CountryCodes.cleanInput(owner.getInputValue());
                // leadingZero is used once: when it is set, the digit replaces the shown value
                // instead of being appended.
                if (owner.leadingZero) {
                    owner.leadingZero = false;
                    input = "";
                }

                input = CalculatorDisplayHelper.appendDigit(input, digit, owner.getSettings().clearOnNext);
                if (owner.getSettings().getGrading() != GradingSystem.OFF) {
                    input = CountryCodes.applyGrouping(input, owner.getSettings().getGrading() == GradingSystem.INDIAN, 2);
                }

                // clearOnNext applies only to the first appended digit.
                owner.getSettings().clearOnNext = false;
                owner.showInput(input);
                break;

        }
    }
}
