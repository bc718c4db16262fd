/*
 * Navigates from the ImageAIFragment to the AI history screen through
 * action_imageAIFragment_to_aiHistoryFragment, with no arguments and no navigation options.
 */
package app.ui.base2

import androidx.navigation.fragment.findNavController
import com.example.scientific.calculator.ui.fragments.ImageAIFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class NavigateAiHistoryAction(private val fragment: ImageAIFragment) : () -> Unit {
    override fun invoke() {
        val navController = fragment.findNavController()
        navController.navigate(R.id.action_imageAIFragment_to_aiHistoryFragment, null, null)
    }
}
