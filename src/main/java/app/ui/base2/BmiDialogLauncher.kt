/*
 * Shows a dialog that sums up a BMI result beside the height, weight, age and gender read from a
 * HealthFragment's input views. The launcher is a function object that takes the BMI value and its
 * status text. Each call inflates a fresh layout and checks that every expected child view is
 * present. It then wraps the views it needs in a TipSummaryBinding, shows the dialog and fills in
 * the text fields. The share button gets a ClickListener that holds that binding, the activity and
 * the dialog.
 */
package app.ui.base2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.currency2.ClickListener
import app.dialogs.AppUtils
import app.ui.binding.TipSummaryBinding
import com.example.scientific.calculator.ui.fragments.HealthFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.util2.Constants

internal class BmiDialogLauncher(
    companion: HealthFragment
) : (Double, String) -> Unit {
    private val companion = companion

    /**
     * The fragment's inputs are read at the moment of the call, so the dialog shows whatever the
     * fields hold then; a BMI of 22.5 is shown as "22.5" through Double.toString.
     */
    override fun invoke(bmi: Double, bmiStatus: String) {
        val activity = companion.requireActivity()

        val bmiString = bmi.toString()
        // Joins the raw input and the formatted secondary text with one space between them.
        val heightText = companion.binding.inputText.text.toString() +
                " ${Constants.formatHeight(companion.binding.heightSecondary.text.toString())}"
        val weightText = companion.binding.inputTextWeight.text.toString() +
                " ${Constants.formatWeight(companion.binding.weightSecondaryText.text.toString())}"
        // An input of "30" shows as "30 yr", and an empty input shows as " yr".
        val ageText = companion.binding.inputAge.text.toString() + " yr"
        val gender = companion.gender
        val statusConsumer: (String) -> Unit = AppUtils.stringCallback

        // A null parent with attachToRoot false returns the root unattached, and setContentView
        // attaches it later.
        val inflatedView =
            LayoutInflater.from(activity).inflate(
                R.layout.health_dialog_layout,
                null,
                false
            )

        // Same failure as generated view binding code when a required child is absent
        fun missingView(id: Int): NullPointerException =
            NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(id)
            )

        // Lookups whose result is thrown away still make sure these IDs exist; a missing one
        // throws a NullPointerException naming the resource before any dialog is built.
        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.Information)
            ?: throw missingView(R.id.Information)
        val tvBmiStatus = ViewBindings
            .findChildViewById<TextView>(inflatedView, R.id.bmiStatus)
            ?: throw missingView(R.id.bmiStatus)

        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.calculate_it)
            ?: throw missingView(R.id.calculate_it)
        ViewBindings.findChildViewById<ConstraintLayout>(inflatedView, R.id.constraintLayout3)
            ?: throw missingView(R.id.constraintLayout3)
        ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.imageView4)
            ?: throw missingView(R.id.imageView4)
        ViewBindings.findChildViewById<MaterialDivider>(inflatedView, R.id.materialDivider2)
            ?: throw missingView(R.id.materialDivider2)

        val tvResultText = ViewBindings
            .findChildViewById<TextView>(inflatedView, R.id.resultText)
            ?: throw missingView(R.id.resultText)
        val tvSelectedAge = ViewBindings
            .findChildViewById<TextView>(inflatedView, R.id.selectedAge)
            ?: throw missingView(R.id.selectedAge)
        val tvSelectedGender = ViewBindings
            .findChildViewById<TextView>(inflatedView, R.id.selectedGender)
            ?: throw missingView(R.id.selectedGender)
        val tvSelectedHeight = ViewBindings
            .findChildViewById<TextView>(inflatedView, R.id.selectedHeight)
            ?: throw missingView(R.id.selectedHeight)
        val tvSelectedWeight = ViewBindings
            .findChildViewById<TextView>(inflatedView, R.id.selectedWeight)
            ?: throw missingView(R.id.selectedWeight)
        val btnShare = ViewBindings
            .findChildViewById<MaterialButton>(inflatedView, R.id.share)
            ?: throw missingView(R.id.share)

        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.textView10)
            ?: throw missingView(R.id.textView10)
        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.textView6)
            ?: throw missingView(R.id.textView6)
        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.textView7)
            ?: throw missingView(R.id.textView7)
        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.textView8)
            ?: throw missingView(R.id.textView8)
        ViewBindings.findChildViewById<TextView>(inflatedView, R.id.textView9)
            ?: throw missingView(R.id.textView9)

        // The cast needs the layout root to be a ConstraintLayout, or it throws a
        // ClassCastException.
        val bindingData = TipSummaryBinding(
            inflatedView as ConstraintLayout,
            tvBmiStatus,
            tvResultText,
            tvSelectedAge,
            tvSelectedGender,
            tvSelectedHeight,
            tvSelectedWeight,
            btnShare
        )

        val dialog = Dialog(activity)
        // Window features must be requested before setContentView adds content, so this order
        // cannot be swapped.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(inflatedView)
        dialog.show()

        // Setting text after show() still updates the displayed dialog, because these are the same
        // view objects that were attached.
        tvResultText.text = bmiString
        tvBmiStatus.text = bmiStatus
        tvSelectedHeight.text = heightText
        tvSelectedWeight.text = weightText
        tvSelectedAge.text = ageText
        tvSelectedGender.text = gender

        btnShare.setOnClickListener(
            ClickListener(bindingData, activity, dialog, 5)
        )

    }
}
