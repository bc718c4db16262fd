/*
 * Serves as the exit dialog's result callback. It ignores the string result, sets
 * calculatorViewModel.filter to the tools string, then starts FeedbackActivity.
 */
package app.ui.base2

import android.content.Intent
import com.example.scientific.calculator.ui.activities.FeedbackActivity
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class OpenFeedbackAction(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        val viewModel = fragment.calculatorViewModel
        val string = fragment.getString(R.string.tools)
        viewModel.filter = string
        val activity = fragment.requireActivity()
        val intent = Intent(activity, FeedbackActivity::class.java)
        activity.startActivity(intent)
        // Called right after startActivity so the fade-in and fade-out apply to this launch.
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }
}
