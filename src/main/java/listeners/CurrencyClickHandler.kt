/*
 * Starts CurrencyPickerSheetCoroutine in the converter fragment's lifecycleScope, so the picker
 * work is cancelled with that lifecycle; the screen binding is handed through to the sheet.
 */
package listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.base2.CurrencyPickerSheetCoroutine
import app.ui.binding.SearchScreenBinding
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import kotlinx.coroutines.launch

/**
 * Opens the sheet for picking the base currency (kind 3, the base currency row).
 */
class CurrencyClickHandler(
    private val converter: CurrencyConverterNew,
    private val binding: SearchScreenBinding,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        converter.lifecycleScope.launch(block = CurrencyPickerSheetCoroutine(converter, binding))
    }
}
