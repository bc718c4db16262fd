package com.example.scientific.calculator.ui.activities

/**
 * Lambda that calls saveLanguageAndContinue() on the activity.
 */
internal class SelectLanguageInvoker(
    private val activity: SelectLanguageActivity,
) : () -> Unit {
    /**
     * Runs saveLanguageAndContinue each time this () -> Unit callback is invoked.
     */
    override fun invoke() {
        activity.saveLanguageAndContinue()
    }
}
