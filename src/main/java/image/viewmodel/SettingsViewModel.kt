/*
 * Holds the app theme setting. At construction it reads the stored theme name, falling back to
 * SYSTEM_DEFAULT when that name is unknown. `setTheme` writes the choice back to preferences,
 * applies the night mode and updates `themeLiveData` last.
 */
package image.viewmodel

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialogs.AppPreferences
import app.dialogs.GradingSystem
import app.dialogs.ThemeMode

class SettingsViewModel(val appPreference: AppPreferences) :
    ViewModel() {

    val themeLiveData = MutableLiveData(
        appPreference.sharedPreferences.getString("app_theme", "SYSTEM_DEFAULT")!!.let { themeName ->
            try {
                // `valueOf` throws IllegalArgumentException for a stored name that matches no
                // ThemeMode, for example one from a renamed constant. The catch turns that into
                // SYSTEM_DEFAULT.
                ThemeMode.valueOf(themeName)
            } catch (e: IllegalArgumentException) {
                ThemeMode.SYSTEM_DEFAULT
            }
        }
    )

    init {
        val separatorName = appPreference.sharedPreferences.getString("app_number_separator", "INTERNATIONAL")!!
        // The separator holder is built but never kept.
        MutableLiveData(GradingSystem.values().firstOrNull { it.name == separatorName } ?: GradingSystem.INTERNATIONAL)
    }

    fun setTheme(theme: ThemeMode) {
        appPreference.putString("app_theme", theme.toString())
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                ThemeMode.LIGHT -> {
                    1
                }
                ThemeMode.DARK -> {
                    2
                }
                ThemeMode.SYSTEM_DEFAULT -> {
                    -1
                }
            }
        )
        // Set last, after the preference and night mode are applied. Assigning `value` must happen
        // on the main thread.
        themeLiveData.value = theme
    }
}
