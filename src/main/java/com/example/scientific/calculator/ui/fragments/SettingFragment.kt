/*
 * Builds a settings screen on a view-binding base activity: a theme switch, share, feedback and
 * privacy rows, and a language picker dialog. The switch is two-way bound to the settings view
 * model, where the theme LiveData drives the checked state and a tap writes DARK or LIGHT back.
 * Each tap on the language row builds a new LanguageAdapter and Dialog, sizes the dialog to the
 * screen, and fills its list from CountryCodes.
 */
package com.example.scientific.calculator.ui.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.ThemeMode
import app.dialogs.AppUtils
import calc.expr.CountryCodes
import languages.LanguageAdapter
import app.ui.base2.BaseViewBindingActivity
import app.ui.base2.LanguageChangeRestart
import app.ui.binding.LanguagesDialogBinding
import app.ui.binding.SettingBinding
import com.example.scientific.calculator.ui.activities.FeedbackActivity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import utils.setOnClickAction as onClick

class SettingFragment : BaseViewBindingActivity<SettingBinding>() {
    // Language
    private var adapter: LanguageAdapter? = null
    /**
     * Holds the dialog from the most recent language-row tap and is replaced on each tap.
     */
    var languageDialog: Dialog? = null

    override fun inflateBinding(inflater: LayoutInflater): SettingBinding {
        return SettingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.apply {
            setupToolbar(includeToolbar.toolbar, getString(R.string.action_settings))
            // Besides the system default, LIGHT also leaves the switch off, so any other mode
            // turns it on.
            getSettingsViewModel().themeLiveData.observe(this@SettingFragment) {
                // The switch stays off while the system default theme is used
                swOnOff.isChecked = if (it == ThemeMode.SYSTEM_DEFAULT) false else it != ThemeMode.LIGHT
            }
            // Maps the switch's checked state to DARK or LIGHT; the observer above then receives
            // the new theme and sets the switch to match.
            swOnOff.onClick {
                if (this@apply.swOnOff.isChecked) {
                    getSettingsViewModel().setTheme(ThemeMode.DARK)
                } else {
                    getSettingsViewModel().setTheme(ThemeMode.LIGHT)
                }
            }

            shareRow.onClick {
                AppUtils.shareApp(this@SettingFragment, this@SettingFragment.packageName)
            }

            feedbackRow.onClick {
                startActivity(
                    Intent(this@SettingFragment, FeedbackActivity::class.java)
                )
                // Applies a fade in both directions to the FeedbackActivity launch, since it is
                // called right after startActivity.
                overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }


            privacyRow.onClick {
                AppUtils.openExternalLink(this@SettingFragment)
            }

            // Language
            languagesRow.onClick {
                // The adapter starts with the phone languages, but the dialog block below replaces
                // its items with CountryCodes.getLanguages().
                adapter = LanguageAdapter(
                    getMainViewModel().getPhoneLanguages(),
                    LanguageChangeRestart(this@SettingFragment)
                )
                languageDialog = Dialog(this@SettingFragment)
                languageDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val dialogBinding = LanguagesDialogBinding.inflate(
                    LayoutInflater.from(this@SettingFragment)
                )
                languageDialog?.setContentView(dialogBinding.root)
                // A transparent window background lets the inflated layout's own background and
                // shape show.
                languageDialog?.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                // On a 1080×2400 screen this gives 972 and 1680 pixels, so the dialog takes 90% of
                // the width and 70% of the height.
                val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                val height = (resources.displayMetrics.heightPixels * 0.7).toInt()
                languageDialog?.window?.setLayout(width, height)
                // The dialog is already showing when the list gets its adapter and layout manager
                // and is filled.
                languageDialog?.show()
                dialogBinding.run {
                    languageList.adapter = adapter
                    languageList.layoutManager = LinearLayoutManager(this@SettingFragment)
                    adapter?.items = CountryCodes.getLanguages()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }
}
