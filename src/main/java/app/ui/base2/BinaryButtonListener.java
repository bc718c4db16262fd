/*
 * Dispatches clicks on the binary converter's entry controls by index. Index 1 swaps the input and
 * output unit labels, clears the output text and reconverts, and 0 only reconverts. Index 2 opens
 * the "Binary" selection dialog for the input side, and any other index opens it for the output
 * side. Each branch works on the fragment and CalculatorEntryBinding captured at construction.
 */
package app.ui.base2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.scientific.calculator.ui.fragments.BinaryConversion;
import app.dialogs.AppUtils;
import app.ui.binding.CalculatorEntryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BinaryButtonListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; the two-argument constructor fixes it at 1.
     */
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
                int i2 = BinaryConversion.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(calculatorEntryBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(binaryConversion, "this$0");
                // Swap the two unit labels and clear the second entry.
                String s1 = calculatorEntryBinding.inputTv.getText().toString();
                String s2 = calculatorEntryBinding.outputTv.getText().toString();
                calculatorEntryBinding.inputTv.setText(s2);
                calculatorEntryBinding.outputTv.setText(s1);
                // convert runs after the labels are exchanged, so it sees the units in their new
                // order.
                calculatorEntryBinding.outputText.setText("");
                binaryConversion.convert(calculatorEntryBinding);
                return;
            case 0:
                BinaryConversion binaryConversion2 = conversion;
                CalculatorEntryBinding calculatorEntryBinding2 = binding;
                int i3 = BinaryConversion.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(binaryConversion2, "this$0");
                Intrinsics.checkNotNullParameter(calculatorEntryBinding2, "$this_apply");
                binaryConversion2.convert(calculatorEntryBinding2);
                return;
            case 2:
                BinaryConversion binaryConversion3 = conversion;
                CalculatorEntryBinding calculatorEntryBinding3 = binding;
                int i4 = BinaryConversion.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(binaryConversion3, "this$0");
                Intrinsics.checkNotNullParameter(calculatorEntryBinding3, "$this_apply");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                FragmentActivity requireActivity = binaryConversion3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // true marks the input side: the chosen value goes to the input listener, while
                // the other callback slot gets a no-op.
                AppUtils.showSelectionDialog(requireActivity, "Binary", true, binaryConversion3.getViewModel(), new BinaryConversionInputListener(calculatorEntryBinding3, binaryConversion3), NoOpStringListener.INSTANCE);
                return;
            default:
                BinaryConversion binaryConversion4 = conversion;
                CalculatorEntryBinding calculatorEntryBinding4 = binding;
                int i5 = BinaryConversion.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(binaryConversion4, "this$0");
                Intrinsics.checkNotNullParameter(calculatorEntryBinding4, "$this_apply");
                FragmentActivity requireActivity2 = binaryConversion4.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                // Mirror of the input case: false, a no-op in the input slot, and the output
                // listener receiving the choice.
                AppUtils.showSelectionDialog(requireActivity2, "Binary", false, binaryConversion4.getViewModel(), NoOpStringCallback2.INSTANCE, new BinaryConversionOutputListener(calculatorEntryBinding4, binaryConversion4));
                return;
        }
    }

    /**
     * Convenience constructor whose clicks always take the swap branch.
     */
    public BinaryButtonListener(CalculatorEntryBinding calculatorEntryBinding, BinaryConversion binaryConversion) {
        index = 1;
        this.binding = calculatorEntryBinding;
        this.conversion = binaryConversion;
    }
}
