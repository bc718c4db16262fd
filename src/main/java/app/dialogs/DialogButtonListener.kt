/*
 * Runs a callback on a button click, dismissing the dialog first when kind is 0; any other kind
 * leaves the dialog showing.
 */
package app.dialogs

import android.app.Dialog
import android.view.View

/**
 * A dialog button: kind 0 closes the dialog, then runs [action].
 */
class DialogButtonListener(
    private val dialog: Dialog,
    private val action: () -> Unit,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) dialog.dismiss()
        action()
    }
}
