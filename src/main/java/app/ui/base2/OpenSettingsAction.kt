package app.ui.base2

import android.content.Intent
import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.example.scientific.calculator.ui.fragments.SettingFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Opens the settings screen with a fade transition, sets the `firstLaunch`
 * flag and sets the view model's filter to the Tools label.
 */
internal class OpenSettingsAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, SettingFragment::class.java))
        // Must follow startActivity directly to replace the default transition with the fade.
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        fragment.firstLaunch = true

        // Uses the localized Tools string, so the filter value follows the device language.
        fragment.calculatorViewModel.filter = fragment.getString(R.string.tools)
    }
}
