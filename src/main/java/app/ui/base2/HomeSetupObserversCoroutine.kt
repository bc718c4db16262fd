/*
 * Registers two observers scoped to the fragment's view lifecycle: result text goes to
 * setResultText, and theme changes set the bottom-sheet theme switch.
 */
package app.ui.base2

import app.dialogs.ThemeMode
import app.injection.FunctionObserver
import com.example.scientific.calculator.ui.fragments.HomeFragment

internal class HomeSetupObserversCoroutine(private val fragment: HomeFragment) {

    private class HomeTextObserver(private val fragment: HomeFragment) : (String) -> Unit {
        override fun invoke(text: String) {
            fragment.setResultText(text)
        }
    }

    private class ThemeSwitchObserver(private val fragment: HomeFragment) : (ThemeMode) -> Unit {
        override fun invoke(themeMode: ThemeMode) {
            val themeSwitch = fragment.binding.bottomSheet.toggle
            // Compares enum names, so the switch is checked only for modes other than
            // SYSTEM_DEFAULT and LIGHT.
            if (themeMode.name == "SYSTEM_DEFAULT") {
                themeSwitch.isChecked = false
            } else {
                themeSwitch.isChecked = themeMode.name != "LIGHT"
            }
        }
    }

    suspend fun invokeSuspend() {
        // Using viewLifecycleOwner removes these observers when the view is destroyed, so they
        // stop updating the binding.
        fragment.primaryViewModel.resultLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(HomeTextObserver(fragment), 3))
        fragment.unitViewModel.themeLiveData.observe(fragment.viewLifecycleOwner, FunctionObserver(ThemeSwitchObserver(fragment), 3))
    }
}
