/*
 * Lists the languages with the phone's current language preselected. A tapped row is handed to
 * LanguageSelectedCallback with this activity, and the done button runs SelectLanguageInvoker.
 * saveLanguageAndContinue writes the code, the language's own name and the first-run flag, then
 * replaces this screen with the main one.
 */
package com.example.scientific.calculator.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.injection.BaseSelectLanguageActivity
import app.injection.LanguageSelectedCallback
import app.ui.binding.SelectLanguageBinding
import calc.expr.CountryCodes
import com.example.scientific.calculator.ui.languages.LanguagesModel
import languages.LanguageAdapter
import utils.setOnClickAction

/**
 * The first-run language choice: the chosen language is stored, and the start goes on to the
 * main screen.
 */
class SelectLanguageActivity : BaseSelectLanguageActivity<SelectLanguageBinding>() {

    /**
     * Hold the pending choice until it is saved; both start empty.
     */
    var selectedLanguageCode: String = ""
    var selectedLanguageName: String = ""

    override fun inflateBinding(inflater: LayoutInflater) = SelectLanguageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val languages = CountryCodes.getLanguages() as List<LanguagesModel>
        // The current language stays chosen until a row is tapped.
        selectedLanguageCode = getMainViewModel().getPhoneLanguages()
        // If the phone's code matches no entry in the list, the name stays empty and is saved that
        // way.
        selectedLanguageName = languages.firstOrNull { it.code == selectedLanguageCode }?.localName ?: ""
        val views = binding!!
        views.languageList.layoutManager = LinearLayoutManager(this)
        // The adapter receives the starting code along with the list.
        views.languageList.adapter = LanguageAdapter(languages, selectedLanguageCode, LanguageSelectedCallback(this))
        views.doneButton.setOnClickAction(SelectLanguageInvoker(this))
    }

    fun saveLanguageAndContinue() {
        getMainViewModel().setPhoneLanguages(selectedLanguageCode)
        appPreference.putString("LocalName", selectedLanguageName)
        // Read by the splash as a string: "true" sends later starts to the main screen.
        appPreference.putString("languages_first_time", "true")
        // finish removes this screen, so back from the main screen does not return to the choice.
        startActivity(Intent(this, MainActivity::class.java))
        // A fade replaces the default activity transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }
}
