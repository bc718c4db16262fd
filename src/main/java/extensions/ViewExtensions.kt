/*
 * Lets any View call hide() or show(); both just hand the view to AppUtils.
 */
package extensions

import android.view.View
import app.dialogs.AppUtils

fun View.hide() = AppUtils.hide(this)

fun View.show() = AppUtils.show(this)
