/*
 * Opens the history screen with a fade transition and sets the selected view model's filter to the
 * tools string; both branches of the history check run the same three steps.
 */
package com.example.scientific.calculator.ui.activities

import android.content.Intent
import com.example.scientific.calculator.modules.history.HistoryActivity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Coroutine that opens HistoryActivity and sets the view model's filter to the tools title.
 */
internal class HistoryLaunchCoroutine(
    private val screen: HistoryIntroScreen
) {
    suspend operator fun invoke() {
        if (screen.history.isEmpty()) {
            screen.startActivity(Intent(screen, HistoryActivity::class.java))
            screen.getSelectedViewModel().filter =
                screen.getString(R.string.tools)
            // Called right after startActivity so the fade animations apply to this transition
            // instead of the default one.
            screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            screen.startActivity(Intent(screen, HistoryActivity::class.java))
            screen.getSelectedViewModel().filter =
                screen.getString(R.string.tools)
            screen.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
