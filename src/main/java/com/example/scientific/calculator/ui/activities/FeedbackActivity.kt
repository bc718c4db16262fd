/*
 * Builds the feedback form screen: inflateBinding inflates the layout, confirms every required
 * view is present and wraps the root, toolbar, issue field, radio group and submit button in a
 * FormBinding. onCreate then reads that binding back, titles the toolbar and gives the form to a
 * FeedbackSubmitListener on the submit button. The options menu hides its info and favourite items
 * depending on the filter of the selected view model.
 */
package com.example.scientific.calculator.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.injection.BaseFeedbackActivity
import app.ui.base2.FeedbackViewModel
import app.ui.binding.FormBinding
import app.ui.binding.ToolbarBinding
import listeners.FeedbackSubmitListener

class FeedbackActivity : BaseFeedbackActivity<ViewBinding>() {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    val feedbackViewModel: FeedbackViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated detached from any parent; the caller gets the root only through the returned
        // binding.
        val view = inflater.inflate(R.layout.feedback_activity, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.ads
        // Each nested check sets missingId before looking the view up, so when a lookup fails
        // missingId names exactly that view. For example, if ads and bottomLayout exist but
        // confusing does not, the chain stops with missingId equal to R.id.confusing. Views whose
        // lookup result is discarded are only checked for presence.
        if (ViewBindings.findChildViewById<RadioButton>(view, R.id.ads) != null) {
            missingId = R.id.bottomLayout
            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.bottomLayout) != null) {
                missingId = R.id.confusing
                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.confusing) != null) {
                    missingId = R.id.difficulty
                    if (ViewBindings.findChildViewById<RadioButton>(view, R.id.difficulty) != null) {
                        missingId = R.id.difficultyWithCurrency
                        if (ViewBindings.findChildViewById<RadioButton>(view, R.id.difficultyWithCurrency) != null) {
                            missingId = R.id.inaccurate
                            if (ViewBindings.findChildViewById<RadioButton>(view, R.id.inaccurate) != null) {
                                missingId = R.id.includeToolbar
                                // The included toolbar is bound at once so its binding can be
                                // passed into FormBinding.
                                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.includeToolbar)
                                if (toolbarView != null) {
                                    val toolbarBinding = ToolbarBinding.bind(toolbarView)
                                    missingId = R.id.issue
                                    val issue = ViewBindings.findChildViewById<EditText>(view, R.id.issue)
                                    if (issue != null) {
                                        missingId = R.id.limited
                                        if (ViewBindings.findChildViewById<RadioButton>(view, R.id.limited) != null) {
                                            missingId = R.id.materialCardView2
                                            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView2) != null) {
                                                missingId = R.id.missingFeatures
                                                if (ViewBindings.findChildViewById<RadioButton>(view, R.id.missingFeatures) != null) {
                                                    missingId = R.id.others
                                                    if (ViewBindings.findChildViewById<RadioButton>(view, R.id.others) != null) {
                                                        missingId = R.id.radioButtons
                                                        val radioButtons = ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioButtons)
                                                        if (radioButtons != null) {
                                                            missingId = R.id.slow
                                                            if (ViewBindings.findChildViewById<RadioButton>(view, R.id.slow) != null) {
                                                                missingId = R.id.submit
                                                                val submit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.submit)
                                                                if (submit != null) {
                                                                    missingId = R.id.textView19
                                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView19) != null) {
                                                                        missingId = R.id.textView21
                                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView21) != null) {
                                                                            // Reached only when all seventeen lookups succeed.
                                                                            // The root cast requires the layout's top view to be
                                                                            // a ScrollView, otherwise a ClassCastException is
                                                                            // thrown.
                                                                            return FormBinding(
                                                                                view as ScrollView,
                                                                                toolbarBinding,
                                                                                issue,
                                                                                radioButtons,
                                                                                submit
                                                                            )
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the id into its
        // full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds only if binding is the FormBinding returned by inflateBinding; any other
        // ViewBinding throws ClassCastException.
        val formBinding = binding as FormBinding
        val toolbar = formBinding.footer.toolbar
        // The toolbar is read from the toolbar binding stored in the footer field, and its title
        // is the localized feedback string.
        setupToolbar(toolbar, getString(R.string.feedback))

        // Submission is handed entirely to the listener, which receives this activity and the
        // whole form binding.
        formBinding.submitButton.setOnClickListener(FeedbackSubmitListener(this, formBinding, 1))
    }

    /**
     * Always returns true so the inflated menu is shown; both items start with the visibility set
     * in the menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val actionFavorite = menu.findItem(R.id.actionFavorite)
        val actionInfo = menu.findItem(R.id.actionInfo)

        // The filter is compared with localized strings, so the match follows the current locale's
        // text. For unit calculator, world time converter, hexadecimal converter or GPA calculator
        // only the info item is hidden. For tools both items are hidden. Any other value leaves
        // both visible.
        val title = getSelectedViewModel().filter
        if (title == getString(R.string.unit_calculator)|| title == getString(R.string.world_time_converter) || title == getString(R.string.hexa_decimal_converter) || title == getString(
                R.string.gpa_calculator
            )
        ) actionInfo.setVisible(false)
        else if (title == getString(R.string.tools)) {
            actionInfo.setVisible(false)
            actionFavorite.setVisible(false)
        }

        return true
    }
}
