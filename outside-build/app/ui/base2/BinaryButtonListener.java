package app.ui.base2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.scientific.calculator.ui.fragments.BinaryConversion;
import app.dialogs.AppUtils;
import app.ui.binding.CalculatorEntryBinding;
import runtime.Checks;

/**
 * Index 0 converts and index 1 swaps the unit labels. Index 2 opens input-unit selection, and any
 * other index opens output-unit selection.
 */
public final class BinaryButtonListener implements View.OnClickListener {
    public final int index;
    public final BinaryConversion conversion;
    public final CalculatorEntryBinding binding;

    public BinaryButtonListener(BinaryConversion binaryConversion, CalculatorEntryBinding calculatorEntryBinding, int i2) {
        this.index = i2;
        this.conversion = binaryConversion;
        this.binding = calculatorEntryBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 1:
                CalculatorEntryBinding calculatorEntryBinding = binding;
                BinaryConversion binaryConversion = conversion;
                int i2 = BinaryConversion.DEFAULT_INDEX;
                Checks.checkNotNullParameter(calculatorEntryBinding, "$this_apply");
                Checks.checkNotNullParameter(binaryConversion, "this$0");
                // Swap the two unit labels and clear the second entry.
                String s1 = calculatorEntryBinding.label.getText().toString();
                String s2 = calculatorEntryBinding.titleText.getText().toString();
                calculatorEntryBinding.label.setText(s2);
                calculatorEntryBinding.titleText.setText(s1);
                // The second entry is cleared before convert runs, so convert starts from an empty
                // second entry.
                calculatorEntryBinding.secondEntry.setText("");
                binaryConversion.convert(calculatorEntryBinding);
                return;
            case 0:
                BinaryConversion binaryConversion2 = conversion;
                CalculatorEntryBinding calculatorEntryBinding2 = binding;
                int i3 = BinaryConversion.DEFAULT_INDEX;
                Checks.checkNotNullParameter(binaryConversion2, "this$0");
                Checks.checkNotNullParameter(calculatorEntryBinding2, "$this_apply");
                binaryConversion2.convert(calculatorEntryBinding2);
                return;
            case 2:
                BinaryConversion binaryConversion3 = conversion;
                CalculatorEntryBinding calculatorEntryBinding3 = binding;
                int i4 = BinaryConversion.DEFAULT_INDEX;
                Checks.checkNotNullParameter(binaryConversion3, "this$0");
                Checks.checkNotNullParameter(calculatorEntryBinding3, "$this_apply");
                FragmentActivity requireActivity = binaryConversion3.requireActivity();
                Checks.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Passing true pairs a real input listener with a no-op second callback. The
                // default case passes false, with a no-op first and a real output listener.
                AppUtils.showSelectionDialog(requireActivity, true, binaryConversion3.getPrimaryViewModel(), new BinaryConversionInputListener(calculatorEntryBinding3, binaryConversion3), NoOpStringListener.INSTANCE);
                return;
            default:
                BinaryConversion binaryConversion4 = conversion;
                CalculatorEntryBinding calculatorEntryBinding4 = binding;
                int i5 = BinaryConversion.DEFAULT_INDEX;
                Checks.checkNotNullParameter(binaryConversion4, "this$0");
                Checks.checkNotNullParameter(calculatorEntryBinding4, "$this_apply");
                FragmentActivity requireActivity2 = binaryConversion4.requireActivity();
                Checks.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                AppUtils.showSelectionDialog(requireActivity2, false, binaryConversion4.getPrimaryViewModel(), NoOpStringCallback2.INSTANCE, new BinaryConversionOutputListener(calculatorEntryBinding4, binaryConversion4));
                return;
        }
    }

    /**
     * This constructor always builds the swap listener (index 1). Its parameter order is the
     * reverse of the three-argument constructor.
     */
    public BinaryButtonListener(CalculatorEntryBinding calculatorEntryBinding, BinaryConversion binaryConversion) {
        index = 1;
        this.binding = calculatorEntryBinding;
        this.conversion = binaryConversion;
    }
}
