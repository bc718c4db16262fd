/*
 * Handles keypad clicks for the binary conversion input: index 0 deletes the last character and
 * any other index appends the pressed button's label. Both paths read the fragment's input through
 * stripGrouping and edit the plain text with CalculatorDisplayHelper. The delete path stores the
 * result regrouped unless the view model's grading system is OFF. The append path passes its
 * formatted text through stripGrouping again before storing it.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import com.example.scientific.calculator.ui.fragments.BinaryConversion;
import app.dialogs.GradingSystem;
import display.CalculatorDisplayHelper;
import helpers.CountryCodes;
import runtime.Checks;

public final class BinaryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 deletes, and every other value, negatives included,
     * appends.
     */
    public final int index;
    public final BinaryConversion fragment;

    @Override
    public final void onClick(View view) {
        boolean z;
        GradingSystem gradingSystem = GradingSystem.OFF;
        GradingSystem gradingSystem2 = GradingSystem.INDIAN;
        // Both GradingSystem locals above are read only through == comparisons in the branches
        // below.
        switch (this.index) {
            case 0:
                BinaryConversion binaryConversion = this.fragment;
                int i2 = BinaryConversion.DEFAULT_INDEX;
                Checks.checkNotNullParameter(binaryConversion, "this$0");
                // Grouping is stripped first so deleteLast removes a digit and never a separator.
                String s2 = CountryCodes.stripGrouping(binaryConversion.getInputValue());
                if (s2.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                // An empty input makes delete a no-op, and nothing is written back.
                if (!z) {
                    // With OFF the shortened text is stored as is. Otherwise the boolean given to
                    // formatGrouping is true only for INDIAN, so every other non-OFF system gets
                    // the other grouping.
                    String result = binaryConversion.getPrimaryViewModel().getGradingSystem() == gradingSystem ? CalculatorDisplayHelper.deleteLast(s2) : CountryCodes.formatGrouping(CalculatorDisplayHelper.deleteLast(s2), binaryConversion.getPrimaryViewModel().getGradingSystem() == gradingSystem2, 2);
                    binaryConversion.setInputValue(result);
                    return;
                }
                return;
            default:
                BinaryConversion binaryConversion2 = this.fragment;
                int i3 = BinaryConversion.DEFAULT_INDEX;
                Checks.checkNotNullParameter(binaryConversion2, "this$0");
                // Haptic feedback fires on appended keys only, not on delete.
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(1);
                // The cast requires this listener to be attached to a Button; any other view
                // throws ClassCastException.
                String buttonText = ((Button) view).getText().toString();
                String currentText = CountryCodes.stripGrouping(binaryConversion2.getInputValue());
                // isPlainZero is a one-shot flag: it is cleared here and the current text is
                // dropped. With the flag set and "12" showing, pressing 5 passes "" rather than
                // "12" to appendInput.
                if (binaryConversion2.isPlainZero) {
                    binaryConversion2.isPlainZero = false;
                    currentText = "";
                }
                // appendInput also receives the view model's isNewInput flag, which this listener
                // reads but never clears.
                currentText = CalculatorDisplayHelper.appendInput(currentText, buttonText, binaryConversion2.getPrimaryViewModel().isNewInput);
                binaryConversion2.setInputValue(CountryCodes.stripGrouping(binaryConversion2.getPrimaryViewModel().getGradingSystem() != gradingSystem ? CountryCodes.formatGrouping(currentText, binaryConversion2.getPrimaryViewModel().getGradingSystem() == gradingSystem2, 2) : currentText));
                return;
        }
    }

    /**
     * The fragment passed here is the one every branch edits, so a listener must be built per
     * fragment instance.
     */
    public BinaryClickListener(BinaryConversion conversion, int i) {
        this.index = i;
        this.fragment = conversion;
    }
}
