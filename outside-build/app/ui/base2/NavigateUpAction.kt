/*
 * Calls m() on the ImageAIFragment's navigation controller when invoked. Unlike BackHomeAction, it
 * logs no analytics event.
 */
package app.ui.base2

import androidx.navigation.fragment.findNavController
import com.example.scientific.calculator.ui.fragments.ImageAIFragment

class NavigateUpAction(private val fragment: ImageAIFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().m()
    }
}
