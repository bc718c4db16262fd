/*
 * Inflates the custom snackbar layout and returns a SingleButtonBinding holding the root and the
 * restart button. The title text view must also exist but is not kept in the binding. The button
 * is checked before the title, and each failure throws a NullPointerException naming the resource
 * id that was missing.
 */
package app.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.SingleButtonBinding
import com.google.android.material.button.MaterialButton
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class SnackbarBinder(private val activity: Activity) : Function0<SingleButtonBinding> {

    override fun invoke(): SingleButtonBinding {
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_snackbar_layout, null, false)
        val i = R.id.buttonRestart
        val button = ViewBindings.findChildViewById<MaterialButton>(view, i)
        if (button != null) {
            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView_title) != null) {
                // The layout root must be a ConstraintLayout, or this cast throws.
                return SingleButtonBinding(view as ConstraintLayout, button)
            }
            val resourceName = view.resources.getResourceName(R.id.textView_title)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
