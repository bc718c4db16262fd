package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Opens the "more tools" destination from the home fragment and sets its
 * `firstLaunch` flag.
 */
internal class MoreToolsNavigator(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigateTo(R.id.action_homeActivity_to_moreToolFragment)
        // Set only after the navigation call, so that call still sees the flag's previous value.
        fragment.firstLaunch = true
    }
}
