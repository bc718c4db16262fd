/*
 * Inflates the rating dialog layout and returns a RatingTextBinding after confirming, in a fixed
 * order, that each required child exists. Six views go into the binding: the root, the later
 * button, the don't-ask button, its layout, the not-now text and the rating bar. The checkbox, the
 * image and three text views are only checked for presence. The id of the first missing view is
 * left in i and named by the thrown NullPointerException.
 */
package app.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.RatingTextBinding
import com.google.android.material.textview.MaterialTextView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.willy.ratingbar.ScaleRatingBar

class RateDialogBinder(private val activity: Activity) : Function0<RatingTextBinding> {

    override fun invoke(): RatingTextBinding {
        // No parent is given, so the inflated root is not attached to any view hierarchy here.
        val view = LayoutInflater.from(activity).inflate(R.layout.rate_dialog, null, false)
        // Each branch sets i before its lookup, so i always names the view whose absence ended the
        // chain.
        var i = R.id.btnLater
        val view1 = ViewBindings.findChildViewById<MaterialTextView>(view, i)
        if (view1 != null) {
            // The root is cast before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when every child exists.
            val layout = view as ConstraintLayout
            i = R.id.doNotShowAgainCheck
            if (ViewBindings.findChildViewById<CheckBox>(view, i) != null) {
                i = R.id.dontAskButton
                val view2 = ViewBindings.findChildViewById<TextView>(view, i)
                if (view2 != null) {
                    i = R.id.dontAskLayout
                    val layout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, i)
                    if (layout1 != null) {
                        i = R.id.imageView6
                        if (ViewBindings.findChildViewById<ImageView>(view, i) != null) {
                            i = R.id.notNow
                            val view3 = ViewBindings.findChildViewById<TextView>(view, i)
                            if (view3 != null) {
                                i = R.id.ratingBar
                                val bar = ViewBindings.findChildViewById<ScaleRatingBar>(view, i)
                                if (bar != null) {
                                    i = R.id.textView34
                                    if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                        i = R.id.tvFeedback
                                        if (ViewBindings.findChildViewById<MaterialTextView>(view, i) != null) {
                                            i = R.id.tvFeedbackDetail
                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, i) != null) {
                                                // Arguments must follow the binding constructor's
                                                // order, with the root first and the rating bar
                                                // last.
                                                return RatingTextBinding(layout, view1, view2, layout1, view3, bar)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after some lookup returned null, and the resource name of the
        // id still held in i goes into the message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
