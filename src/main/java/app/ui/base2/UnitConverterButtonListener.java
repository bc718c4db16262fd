/*
 * Handles the unit converter screen's two unit pickers and its swap button. Codes 0 and 1 open the
 * selection dialog for the current unit category. Any other code swaps the two sides and reruns
 * converters.convert on the binding.
 */
package app.ui.base2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.scientific.calculator.ui.fragments.UnitConverters;

import app.dialogs.AppUtils;
import app.ui.binding.CalculatorScreenBinding;

public final class UnitConverterButtonListener implements View.OnClickListener {

    public final CalculatorScreenBinding binding;

    public final UnitConverters converters;

    public final int action;

    public UnitConverterButtonListener(
            CalculatorScreenBinding b,
            UnitConverters converters
    ) {
        this.binding = b;
        this.converters = converters;
        // This constructor takes no action code and fixes it at 2, which reaches the default swap
        // branch.
        this.action = 2;
    }

    public UnitConverterButtonListener(
            UnitConverters converters,
            CalculatorScreenBinding b, int action) {
        this.converters = converters;
        this.binding = b;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                FragmentActivity activity = converters.requireActivity();
                // The flag true, UnitLabelUpdater in the first callback slot and ShortNameBinder
                // last mark the first side's picker. Case 1 passes false and fills the second and
                // last slots for the other side.
                AppUtils.showSelectionDialog(activity, String.valueOf(converters.getUnitCategory()), true, converters.getViewModel(), new UnitLabelUpdater(binding, converters), NoOpStringConsumer.INSTANCE, new ShortNameBinder(binding));
                break;
            }

            case 1: {
                FragmentActivity activity = converters.requireActivity();
                AppUtils.showSelectionDialog(activity, String.valueOf(converters.getUnitCategory()), false, converters.getViewModel(), NoOpStringCallback.INSTANCE, new UnitConverterInputListener(binding, converters), new UnitShortNameListener(binding));
                break;
            }

            default: {
                // Swap the two sides of the conversion and recalculate.
                String resultValue = binding.resultText.getText().toString();
                String historyValue = binding.historyText.getText().toString();
                String emptyValue = binding.emptyText.getText().toString();
                String titleValue = binding.titleText.getText().toString();
                binding.resultText.setText(historyValue);
                binding.emptyText.setText(titleValue);
                binding.historyText.setText(resultValue);
                binding.titleText.setText(emptyValue);
                // outputText is cleared before convert runs, so convert sees it empty.
                binding.outputText.setText("");
                converters.convert(binding);
                break;
            }

        }
    }
}
