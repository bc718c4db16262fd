/*
 * Kotlin extension shorthands that forward toasts, the title suffix and debounced clicks to
 * AppUtils and DebouncedClickListener.
 */
package utils

import android.app.Activity
import android.content.Context
import android.view.View
import app.dialogs.AppUtils
import app.dialogs.DebouncedClickListener

fun Context.showToast(message: String) = AppUtils.showToast(this, message)

fun Activity.getTitleSuffix(): String = AppUtils.getTitleSuffix(this)

/** Runs [action] on a click, ignoring clicks that follow the last one within a second. */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(1000L, action))
}
