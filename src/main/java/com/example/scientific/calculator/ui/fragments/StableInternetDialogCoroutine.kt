/*
 * Warns about connectivity with a toast, then shows a bottom sheet that cannot be cancelled and
 * whose button navigates up. The layout is inflated by hand and its child views are verified
 * before use, much as generated view binding does. The function either shows the sheet and
 * returns, or throws.
 */
package com.example.scientific.calculator.ui.fragments

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.dialogs.AppUtils
import app.dialogs.DialogButtonListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import androidx.viewbinding.ViewBindings

internal fun LoadingFragment.showStableInternetDialog(scope: CoroutineScope) {
    // This check comes first, so a cancelled caller gets neither the toast nor the sheet.
    if (!scope.isActive) return;
    AppUtils.showToast(requireActivity(), "Please make sure you have stable internet")
    val view = layoutInflater.inflate(R.layout.stability_dialog, null, false)

    // Each required child view is checked in turn; the first missing one is reported
    var missingId = R.id.bottomSheetButton
    // The nullable casts only fix the expected type. A view of another class throws
    // ClassCastException instead of counting as missing.
    val btn = ViewBindings.findChildViewById<android.view.View>(view, R.id.bottomSheetButton) as MaterialButton?
    if (btn != null) {
        missingId = R.id.bottomSheetImage
        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.bottomSheetImage) as ImageView?) != null) {
            missingId = R.id.bottomSheetSubtitle
            if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.bottomSheetSubtitle) as TextView?) != null) {
                missingId = R.id.bottomSheetTitle
                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.bottomSheetTitle) as TextView?) != null) {
                    missingId = R.id.tvClearImage
                    if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.tvClearImage) as TextView?) != null) {
                        missingId = R.id.tvInclear
                        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.tvInclear) as TextView?) != null) {
                            missingId = R.id.tvStableInternet
                            if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.tvStableInternet) as TextView?) != null) {
                                // The cast assumes the layout's top element is a ConstraintLayout.
                                val root = view as ConstraintLayout

                                val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.TransparentBottomSheetDialog)
                                bottomSheetDialog.setContentView(root)
                                // Back presses do not dismiss the sheet, which leaves the button
                                // as the way out.
                                bottomSheetDialog.setCancelable(false)
                                btn.text=getString(R.string.retake_photo)
                                // The listener receives the dialog and a navigateUp action, so
                                // tapping the button leads back from the loading screen.
                                btn.setOnClickListener(
                                    DialogButtonListener(
                                        bottomSheetDialog,
                                        { findNavController().navigateUp() },
                                        0
                                    )
                                )

                                bottomSheetDialog.show()
                                // Returning here is the only path that skips the throw below.
                                return
                            }
                        }
                    }
                }
            }
        }
    }
    // getResourceName gives the full package, type and entry name, so the message identifies which
    // view the layout lacks.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
}
