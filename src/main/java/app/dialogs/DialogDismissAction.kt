/*
 * Closes the given alert dialog, but only while it is showing.
 */
package app.dialogs

import androidx.appcompat.app.AlertDialog

class DialogDismissAction(private val dialog: AlertDialog) : Function0<Unit> {
    override fun invoke() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
