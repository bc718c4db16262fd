/*
 * On a click, collects the feedback form and hands it to the activity's feedbackViewModel, with a
 * FeedbackCallback bound to the activity for the reply; a listener of any kind but 1 ignores
 * clicks.
 */
package listeners

import android.view.View
import android.widget.RadioButton
import app.dialogs.AppUtils
import app.ui.binding.FormBinding
import com.example.scientific.calculator.ui.activities.FeedbackActivity
import com.example.scientific.calculator.ui.activities.FeedbackCallback
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Kind 1 submits the feedback form: the issue text and the chosen option go to the feedback view
 * model, and FeedbackCallback tells the user and closes the screen when the server has answered.
 */
class FeedbackSubmitListener(
    private val activity: FeedbackActivity,
    private val binding: FormBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind != 1) return
        val issue = binding.input.text.toString().trim()
        // With no option checked the id is View.NO_ID, findViewById returns null, and option
        // becomes empty.
        val option = binding.options.findViewById<RadioButton?>(binding.options.checkedRadioButtonId)?.text?.toString() ?: ""
        // Either field on its own is enough to submit.
        if (issue.isEmpty() && option.isEmpty()) {
            AppUtils.showToast(activity, activity.getString(R.string.field_empty_msg))
            return
        }
        activity.feedbackViewModel.submitFeedback(issue, option, FeedbackCallback(activity))
    }
}
