/*
 * Each call shows the message as a toast and then dismisses the bottom sheet dialog it holds, in
 * that order.
 */
package app.dialogs

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog

class ToastAndDismissSheetAction(
    private val activity: Activity,
    private val sheet: BottomSheetDialog
) : (String) -> Unit {

    override fun invoke(message: String) {
        AppUtils.showToast(activity, message)
        sheet.dismiss()
    }
}
