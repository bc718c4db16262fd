/*
 * Applies a language chosen in settings by storing its code and local name, closing the language
 * dialog and relaunching the app without an animation.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.SettingFragment
import com.example.scientific.calculator.ui.languages.LanguagesModel

internal class LanguageChangeRestart(private val settingFragment: SettingFragment) : (LanguagesModel) -> Unit {
    override fun invoke(language: LanguagesModel) {
        settingFragment.getMainViewModel().setPhoneLanguages(language.code)
        settingFragment.appPreference.putString("LocalName", language.localName)
        settingFragment.languageDialog?.dismiss()
        // Relaunch the app so the new language takes effect
        val intent = settingFragment.packageManager.getLaunchIntentForPackage(settingFragment.packageName)
        settingFragment.finishAffinity()
        settingFragment.startActivity(intent)
        settingFragment.overridePendingTransition(0, 0)
    }
}
