/*
 * Copies the credit-hour spinner's selected entry into the hours field whenever an item is
 * selected after the screen has loaded.
 */
package app.ui.base2

import android.view.View
import android.widget.AdapterView
import app.ui.binding.UnitConverterBinding
import com.example.scientific.calculator.ui.fragments.GpaCalculator

/**
 * Credit-hour spinner of the course editor: shows the chosen credit hours once the screen is
 * loaded (the twin of [GpaSpinnerListener] for the grade spinner).
 */
class GpaFromSpinnerListener(
    private val calculator: GpaCalculator,
    private val binding: UnitConverterBinding
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selections delivered while loaded is false are dropped, so they never overwrite tvHours.
        if (!calculator.loaded) return
        // Uses selectedItem's toString rather than the position, so the field shows the item's
        // text.
        binding.tvHours.setText(binding.creditHourSpinner.selectedItem.toString())
    }

    /**
     * When the selection is cleared, tvHours keeps its current value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
