/*
 * Opens a selection dialog titled Tax for the DiscountCalculator's active input. It passes
 * DisplayTextHandler over the panel binding and NoOpStringHandler as its two string handlers.
 */
package app.ui.base2

import app.dialogs.AppUtils
import app.ui.binding.CalculatorPanelBinding
import com.example.scientific.calculator.ui.fragments.DiscountCalculator

class DiscountTaxClickAction(
    private val calculator: DiscountCalculator,
    private val binding: CalculatorPanelBinding
) : () -> Unit {
    override fun invoke() {
        val activity = calculator.requireActivity()
        // The active input is read at click time, so the dialog targets whichever input is active
        // then.
        val active = calculator.getActiveInput()
        AppUtils.showSelectionDialog(
            activity,
            "Tax",
            true,
            active,
            "Tax",
            DisplayTextHandler(binding),
            NoOpStringHandler
        )
    }
}
