package image.viewmodel

import androidx.lifecycle.q0_2
import androidx.lifecycle.z_2
import app.dialogs.AppPreferences
import app.dialogs.GradingSystem
import app.dialogs.ThemeMode
import appcompat.NightModeDelegate

class SettingsViewModel(val appPreference: AppPreferences) :
    q0_2() {

    /**
     * A stored name that matches no ThemeMode falls back to SYSTEM_DEFAULT instead of throwing.
     */
    val themeLiveData = z_2(
        appPreference.sharedPreferences.getString("app_theme", "SYSTEM_DEFAULT")!!.let { themeName ->
            try {
                ThemeMode.valueOf(themeName)
            } catch (e: IllegalArgumentException) {
                ThemeMode.SYSTEM_DEFAULT
            }
        }
    )

    init {
        // A stored name matching no GradingSystem falls back to INTERNATIONAL.
        val separatorName = appPreference.sharedPreferences.getString("app_number_separator", "INTERNATIONAL")!!
        // The separator holder is built but never kept.
        z_2(GradingSystem.values().firstOrNull { it.name == separatorName } ?: GradingSystem.INTERNATIONAL)
    }

    fun setTheme(theme: ThemeMode) {
        // The theme is stored first, then applied, then published to observers of themeLiveData.
        appPreference.putString("app_theme", theme.toString())
        NightModeDelegate.applyNightMode(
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
        themeLiveData.l(theme)
    }
}
