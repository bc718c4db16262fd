package app.ui.base2

import android.content.DialogInterface
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Show listener for [SalarySettingsBottomSheet]: configures the sheet's
 * behaviour once the dialog is shown and hands the sheet to
 * [BottomSheetExpandListener] for its layout changes.
 */
internal object BottomSheetExpander : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // Both casts throw if this listener is set on another dialog type or the sheet view is
        // absent.
        val sheet = (di as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        val listener: ViewTreeObserver.OnGlobalLayoutListener = BottomSheetExpandListener(sheet, behavior)
        // Added on every show and never removed here; layout changes are left to
        // BottomSheetExpandListener.
        sheet.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
