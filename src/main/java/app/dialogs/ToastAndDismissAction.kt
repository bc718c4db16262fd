/*
 * Shows the given message as a toast, then dismisses the dialog it was created with.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog

class ToastAndDismissAction(
    private val activity: Activity,
    private val dialog: Dialog
) : (String) -> Unit {

    override fun invoke(message: String) {
        AppUtils.showToast(activity, message)
        dialog.dismiss()
    }
}
