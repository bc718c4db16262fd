/*
 * Handles a picked row of a language list as a plain function: logs the picked code, then copies
 * its code and local name onto the activity, applying neither itself.
 */
package app.injection

import android.util.Log
import com.example.scientific.calculator.ui.activities.SelectLanguageActivity
import com.example.scientific.calculator.ui.languages.LanguagesModel

class LanguageSelectedCallback(private val activity: SelectLanguageActivity) : (LanguagesModel) -> Unit {
    override fun invoke(languagesModel: LanguagesModel) {
        Log.d("TAG", "initLanguagesRecyclerView: ${languagesModel.code}")
        
        activity.selectedLanguageCode = languagesModel.code
        activity.selectedLanguageName = languagesModel.localName
    }
}
