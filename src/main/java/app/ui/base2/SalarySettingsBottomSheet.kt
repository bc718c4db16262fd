/*
 * Inflates the salary layout, checks that each required child exists, and wraps the inputs and
 * buttons in an EditTextPanelBinding held for the life of the view. While the view is being
 * created, it also makes the sheet cancelable, clears the window background and installs
 * BottomSheetExpander as the show listener. onViewCreated then routes Done to ActionClickListener
 * and Cancel to dismiss. The binding is only valid between onCreateView and onDestroyView.
 */
package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.ActionClickListener
import app.ui.binding.EditTextPanelBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Bottom sheet for editing the salary settings: days and hours per week,
 * holidays and vacation days per year.
 */
class SalarySettingsBottomSheet(
    val onDone: ((
        daysPerWeek: String,
        hoursPerWeek: String,
        holidaysPerYear: String,
        vacationDaysPerYear: String
    ) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Set by onCreateView and cleared by onDestroyView; onViewCreated relies on it being non-null.
     */
    var binding: EditTextPanelBinding? = null

    companion object {

        const val DEFAULT_FLAG = 0

        /** Names the fragment result that a sheet made again by the system sends in place of onDone. */
        const val RESULT_KEY = "salarySettings"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.salary_settings_bottom_sheet, container, false
        )
        // Id of the required view that was looked up last, reported if it is missing
        var missingId = R.id.cancel
        // Each lookup leaves the labelled block on null and falls through to the throw below, so
        // only a full match returns the view.
        run bind@{
            val cancel = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.cancel) ?: return@bind
            missingId = R.id.daysPerWeek
            val daysPerWeek = ViewBindings.findChildViewById<EditText>(rootView, R.id.daysPerWeek) ?: return@bind
            missingId = R.id.done
            val done = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.done) ?: return@bind
            missingId = R.id.editText3
            // These views are checked for presence only and are not kept, but the layout must
            // still contain them.
            ViewBindings.findChildViewById<TextView>(rootView, R.id.editText3) ?: return@bind
            missingId = R.id.holidaysPerYear
            val holidaysPerYear = ViewBindings.findChildViewById<EditText>(rootView, R.id.holidaysPerYear) ?: return@bind
            missingId = R.id.hoursPerWeek
            val hoursPerWeek = ViewBindings.findChildViewById<EditText>(rootView, R.id.hoursPerWeek) ?: return@bind
            missingId = R.id.linearLayout10
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.linearLayout10) ?: return@bind
            missingId = R.id.linearLayout11
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.linearLayout11) ?: return@bind
            missingId = R.id.linearLayout8
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.linearLayout8) ?: return@bind
            missingId = R.id.linearLayout9
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.linearLayout9) ?: return@bind
            missingId = R.id.textView20
            ViewBindings.findChildViewById<TextView>(rootView, R.id.textView20) ?: return@bind
            missingId = R.id.textView24
            ViewBindings.findChildViewById<TextView>(rootView, R.id.textView24) ?: return@bind
            missingId = R.id.textView25
            ViewBindings.findChildViewById<TextView>(rootView, R.id.textView25) ?: return@bind
            missingId = R.id.textView26
            ViewBindings.findChildViewById<TextView>(rootView, R.id.textView26) ?: return@bind
            missingId = R.id.vacationPerYear
            val vacationPerYear = ViewBindings.findChildViewById<EditText>(rootView, R.id.vacationPerYear) ?: return@bind

            // The cast requires the layout's root to be a ConstraintLayout.
            binding = EditTextPanelBinding(
                rootView as ConstraintLayout,
                cancel, daysPerWeek, done, holidaysPerYear, hoursPerWeek, vacationPerYear
            )

            isCancelable = true

            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // The safe calls skip the dialog setup when there is no dialog; once the sheet is
            // shown, BottomSheetExpander expands it and disables dragging.
            dialog?.setOnShowListener(BottomSheetExpander)

            return binding!!.root
        }
        // Names the last id tried: a missing hoursPerWeek, for example, leaves missingId at
        // R.id.hoursPerWeek, and the message gives that resource name.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed stops the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // ActionClickListener handles Done and is given this sheet, its binding and the code 6.
        binding.done.setOnClickListener(
            ActionClickListener(this, binding, 6)
        )
        binding.cancel.setOnClickListener { dismiss() }
    }

    /**
     * Supplies DialogStyle as the theme of the sheet's dialog.
     */
    override fun getTheme(): Int = R.style.DialogStyle

}
