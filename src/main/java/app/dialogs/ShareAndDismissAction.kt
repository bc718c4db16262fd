/*
 * Hands the received string and the activity to AppUtils.shareText, then dismisses the dialog.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog

class ShareAndDismissAction(
    private val activity: Activity,
    private val dialog: Dialog
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        AppUtils.shareText(activity, s)
        dialog.dismiss()
    }
}
