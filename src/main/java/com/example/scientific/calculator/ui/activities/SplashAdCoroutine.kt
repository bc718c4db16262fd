/*
 * After a 100 ms pause, reads the stored history_intro_time and either shows PremiumActivity or
 * hands off to SplashActivity.navigateNext with the saved and current times.
 */
package com.example.scientific.calculator.ui.activities

import android.content.Intent
import kotlinx.coroutines.delay
import app.dialogs.AppUtils

/**
 * Coroutine that waits briefly, then opens the premium screen or moves on from the splash screen.
 */
internal class SplashAdCoroutine(
    private val activity: SplashActivity
) {
    suspend operator fun invoke() {
        delay(100)

        // Defaults to 0 when no time has been stored yet.
        val savedTime = activity.appPreference.getLong("history_intro_time", 0L)
        val currentTime = System.currentTimeMillis()

        // Premium users never see the premium screen.
        if (activity.appPreference.getBoolean("is_premium", false)) {
            SplashActivity.navigateNext(activity, savedTime, currentTime)
            return
        }
        // first_open defaults to true, so a fresh install sees the premium screen once; clearing
        // it leaves later launches to shouldShowPremium.
        if (AppUtils.shouldShowPremium(savedTime, currentTime) || activity.appPreference.getBoolean("first_open", true)) {
            activity.appPreference.putBoolean("first_open", false)

            activity.startActivity(
                Intent(
                    activity,
                    PremiumActivity::class.java
                )
            )
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // Finishing removes the splash screen from the back stack.
            activity.finish()
        } else {
            SplashActivity.navigateNext(activity, savedTime, currentTime)
        }
    }
}
