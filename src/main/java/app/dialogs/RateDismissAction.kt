/*
 * Saves do_not_show_rate as true in the given preferences, then dismisses the alert dialog.
 */
package app.dialogs

import androidx.appcompat.app.AlertDialog

class RateDismissAction(
    private val settings: AppPreferences,
    private val dialog: AlertDialog
) : Function0<Unit> {
    override fun invoke() {
        settings.putBoolean("do_not_show_rate", true)
        dialog.dismiss()
    }
}
