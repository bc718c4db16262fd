/*
 * Reads the settings toggle each time it is invoked. It asks unitViewModel for the DARK theme when
 * the toggle is checked and for LIGHT otherwise, so the switch state alone picks the mode.
 */
package app.ui.base2

import app.dialogs.ThemeMode
import app.ui.binding.SettingsBinding
import com.example.scientific.calculator.ui.fragments.HomeFragment

class ThemeToggleAction(
    private val binding: SettingsBinding,
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        if (binding.toggle.isChecked) {
            fragment.unitViewModel.setTheme(ThemeMode.DARK)
        } else {
            fragment.unitViewModel.setTheme(ThemeMode.LIGHT)
        }
    }
}
