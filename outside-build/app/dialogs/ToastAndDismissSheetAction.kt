package app.dialogs

import android.app.Activity
import com.google.android.material.bottomsheet.a_2

class ToastAndDismissSheetAction(
    private val activity: Activity,
    private val sheet: a_2
) : (String) -> Unit {

    /**
     * The toast is shown before the sheet closes.
     */
    override fun invoke(message: String) {
        showToast(activity, message)
        sheet.dismiss()
    }
}
