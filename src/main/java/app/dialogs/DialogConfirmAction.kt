/*
 * Reports true to the optional confirm callback, then dismisses the given dialog.
 */
package app.dialogs

import android.app.Dialog

class DialogConfirmAction(
    private val onConfirm: ((Boolean) -> Unit)?,
    private val dialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        onConfirm?.invoke(true)
        dialog.dismiss()
    }
}
