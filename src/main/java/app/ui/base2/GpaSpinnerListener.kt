/*
 * Copies the grade spinner's selected item into tvGrade each time a selection is made, once the
 * GpaCalculator is loaded.
 */
package app.ui.base2

import android.view.View
import android.widget.AdapterView
import app.ui.binding.UnitConverterBinding
import com.example.scientific.calculator.ui.fragments.GpaCalculator

class GpaSpinnerListener(
    private val calculator: GpaCalculator,
    private val binding: UnitConverterBinding
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selections that arrive while loaded is false are dropped, and tvGrade is left untouched.
        if (!calculator.loaded) return
        // This reads gradeSpinner directly rather than using the position argument.
        binding.tvGrade.setText(binding.gradeSpinner.selectedItem.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
