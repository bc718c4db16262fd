/*
 * Inflates the GPA result dialog layout and builds its ListBinding after confirming, one at a
 * time, that each expected child view exists. Only the root, the result text, the share button and
 * the transcript list are kept in the binding. The divider and four other text views are checked
 * for presence but then dropped. When any lookup fails, the id being checked names the missing
 * view in the thrown exception.
 */
package app.dialogs

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ListBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class GpaResultBinder(private val activity: Activity) : Function0<ListBinding> {

    override fun invoke(): ListBinding {
        // No parent is given, so the root is inflated without being attached to any view
        // hierarchy.
        val view = activity.layoutInflater.inflate(R.layout.gpa_result_dialog, null, false)
        // Before each lookup, i is set to the id about to be checked, so after a failure it holds
        // the first id that was not found.
        var i = R.id.materialDivider7
        if (ViewBindings.findChildViewById<MaterialDivider>(view, i) != null) {
            i = R.id.resultText
            val view1 = ViewBindings.findChildViewById<TextView>(view, i)
            if (view1 != null) {
                i = R.id.share
                val button = ViewBindings.findChildViewById<MaterialButton>(view, i)
                if (button != null) {
                    i = R.id.textView11
                    if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                        i = R.id.textView14
                        if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                            i = R.id.textView6
                            if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                i = R.id.titleText
                                if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                    i = R.id.transcriptRv
                                    val view2 = ViewBindings.findChildViewById<RecyclerView>(view, i)
                                    if (view2 != null) {
                                        // This cast requires the layout root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        return ListBinding(view as ConstraintLayout, view1, button, view2)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a lookup returned null, and the exception message
        // carries that view's resource name.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
