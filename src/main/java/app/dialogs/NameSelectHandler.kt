/*
 * Receives a picked name and writes it to the view model, as displayInput when shouldSave is true
 * or as displayResult otherwise. It then calls the matching optional callback, and both branches
 * dismiss the bottom sheet.
 */
package app.dialogs

import app.calculator.viewmodel.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class NameSelectHandler(
    private val profile: MainViewModel,
    private val category: String,
    private val onSaved: ((String) -> Unit)?,
    private val sheet: BottomSheetDialog,
    private val onSelected: ((String) -> Unit)?,
    /** True for the picker's first side (displayInput, onSaved), false for the second. */
    private val shouldSave: Boolean
) : Function1<String, Unit> {

    override fun invoke(fullName: String) {
        if (shouldSave) {
            profile.displayInput = fullName
            // In the "Tax" category the name is still stored, but onSaved is skipped.
            if (category != "Tax") onSaved?.invoke(fullName)
            sheet.dismiss()
        } else {
            profile.displayResult = fullName
            onSelected?.invoke(fullName)
            sheet.dismiss()
        }
    }
}
