/*
 * Applies a language picked on the home screen by saving its code and local name, closing the
 * dialog, showing the name in the bottom sheet and then restarting the app.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment
import com.example.scientific.calculator.ui.languages.LanguagesModel

internal class HomeLanguageChangeHandler(private val fragment: HomeFragment) : (LanguagesModel) -> Unit {
    override fun invoke(language: LanguagesModel) {
        fragment.primaryViewModel.setPhoneLanguages(language.code)
        fragment.appPreference.putString("LocalName", language.localName)
        fragment.dialog?.dismiss()
        fragment.binding.bottomSheet.languageName.text = language.localName
        // Relaunch the app so the new language takes effect
        val intent = fragment.requireActivity().packageManager.getLaunchIntentForPackage(fragment.requireActivity().packageName)
        // The launch intent is fetched before finishAffinity finishes the current activity stack,
        // and the zero transition hides the restart.
        fragment.requireActivity().finishAffinity()
        fragment.requireActivity().startActivity(intent)
        fragment.requireActivity().overridePendingTransition(0, 0)
    }
}
