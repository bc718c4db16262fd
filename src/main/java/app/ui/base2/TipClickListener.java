/*
 * Handles the tip calculator's keypad. Type 0 appends a pressed button's text to the active field,
 * type 1 clears the focused field, and any other type deletes the last character. Entry and
 * deletion both strip commas, edit the bare text, regroup it according to the ViewModel's number
 * separator and pass the result to handleInput.
 */
package app.ui.base2;

import android.view.View;
import android.widget.Button;

import app.dialogs.GradingSystem;
import app.ui.binding.TipCalculatorBinding;
import com.example.scientific.calculator.ui.fragments.TipCalculator;
import display.CalculatorDisplayHelper;
import calc.expr.CountryCodes;

public final class TipClickListener implements View.OnClickListener {
    /**
     * 0 is a digit or symbol key and 1 the clear key; all other values act as delete.
     */
    public final int type;
    public final TipCalculator calculator;

    public TipClickListener(TipCalculator calculator, int type) {
        this.type = type;
        this.calculator = calculator;
    }
    
    @Override
    public void onClick(View view) {
        GradingSystem indianSystem = GradingSystem.INDIAN;
        GradingSystem offSystem = GradingSystem.OFF;
        // Starts false, so only the INDIAN separator turns on Indian grouping; any other non-OFF
        // separator groups with false.
        boolean indianGrouping = false;
        switch (type) {
            case 0:
                TipCalculator tipCalculator = this.calculator;
                view.setHapticFeedbackEnabled(true);
                view.performHapticFeedback(1);
                String buttonText = ((Button)view).getText().toString();
                // Edits work on the text returned by stripCommas; separators are added back below
                // only when the separator setting is not OFF.
                String activeText = CountryCodes.stripCommas(tipCalculator.getActiveText());
                String newActiveText = "";
                // When isNewEntry is set, the key starts from an empty string, replacing the old
                // value, and the flag is cleared so the next key appends.
                if (tipCalculator.isNewEntry) {
                    tipCalculator.isNewEntry = false;
                } else {
                    newActiveText = activeText;
                }
                // The ViewModel's ready state goes to appendInput and is reset to false
                // afterwards, so only the first key after the state was set sees true.
                activeText = CalculatorDisplayHelper.appendInput(newActiveText, buttonText, tipCalculator.getViewModel().isReady());
                // With OFF, the appended text is passed on ungrouped.
                if (tipCalculator.getViewModel().getNumberSeparator() != offSystem) {
                    if (tipCalculator.getViewModel().getNumberSeparator() == indianSystem) {
                        indianGrouping = true;
                    }
                    activeText = CountryCodes.addGroupingSeparators(activeText, indianGrouping, 2);
                }
                tipCalculator.getViewModel().setReady(false);
                tipCalculator.handleInput(activeText);
                break;
            case 1:
                TipCalculator clearingCalculator = this.calculator;
                // Fields 0, 1 and 2 are bill, persons and tip percent (as getActiveInput). Each
                // clear resets that input to "0" and empties the result texts. Any other value
                // does nothing.
                if (clearingCalculator.focusedField != 0) {
                    if (clearingCalculator.focusedField != 1) {
                        if (clearingCalculator.focusedField == 2) {
                            ((TipCalculatorBinding)clearingCalculator.getBinding()).tipPercentage.setText("0");
                             ((TipCalculatorBinding)clearingCalculator.getBinding()).finalPrice.setText("");
                             ((TipCalculatorBinding)clearingCalculator.getBinding()).yourSaved.setText("");
                        }
                    } else {
                    	((TipCalculatorBinding)clearingCalculator.getBinding()).persons.setText("0");
                        ((TipCalculatorBinding)clearingCalculator.getBinding()).finalPrice.setText("");
                        ((TipCalculatorBinding)clearingCalculator.getBinding()).yourSaved.setText("");
                    }
                } else {
                    ((TipCalculatorBinding)clearingCalculator.getBinding()).inputAmount.setText("0");
                    ((TipCalculatorBinding)clearingCalculator.getBinding()).finalPrice.setText("");
                    ((TipCalculatorBinding)clearingCalculator.getBinding()).yourSaved.setText("");
                }
                break;
            default:
                TipCalculator deletingCalculator = this.calculator;
                String inp = CountryCodes.stripCommas(deletingCalculator.getActiveText());
                // An empty field ignores delete; otherwise removeLast drops one character and the
                // result is regrouped by the same separator rule as entry.
                if (!(inp.length() == 0)) {
                	String result;
                	if (deletingCalculator.getViewModel().getNumberSeparator() != offSystem) {
                		boolean shouldInsertA = deletingCalculator.getViewModel().getNumberSeparator() == indianSystem;
                		String removed = CalculatorDisplayHelper.removeLast(inp);
                		result = CountryCodes.addGroupingSeparators(removed, shouldInsertA, 2);
                	} else result = CalculatorDisplayHelper.removeLast(inp);
                	deletingCalculator.handleInput(result);
                }
        }
    }
}
