/*
 * Action that asks the navigation controller hosting the AI response fragment to navigate up one
 * level.
 */
package app.ui.base2

import androidx.navigation.fragment.NavHostFragment
import com.example.scientific.calculator.ui.fragments.AiResponseFragment

class NavigateBackAction(private val fragment: AiResponseFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
