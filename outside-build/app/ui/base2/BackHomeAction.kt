/*
 * Logs a Back_Home analytics event, then calls m() on the fragment's navigation controller, in
 * that order, each time it is invoked.
 */
package app.ui.base2

import androidx.navigation.fragment.findNavController
import com.example.scientific.calculator.ui.fragments.ImageAIFragment
import analytics.Analytics

class BackHomeAction(private val fragment: ImageAIFragment) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("Back_Home")
        fragment.findNavController().m()
    }
}
