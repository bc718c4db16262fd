/*
 * Preloads a splash interstitial only when showInterstitial is true, choosing the ad unit by the
 * show_interstitial preference: while it is false the first-time unit is used, afterwards the
 * returning unit on every call.
 */
package com.example.scientific.calculator.ui.activities

import ads.InterstitialAdManager
import ads.isInterstitialLoaded
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

/**
 * Coroutine for loading interstitial ad on Splash screen.
 */
internal class SplashInterstitialCoroutine(
    private val showInterstitial: Boolean,
    private val activity: SplashActivity
) {
    suspend operator fun invoke() {
        if (showInterstitial) {
            if (!activity.appPreference.getBoolean(
                    "show_interstitial",
                    false
                )
            ) {
                // When an ad is already loaded nothing is requested and the flag stays false, so
                // the next run takes this branch again.
                if (!isInterstitialLoaded(activity)) {
                    InterstitialAdManager.getInstance().load(
                        activity,
                        activity.getString(R.string.interistitial_splash_first_time)
                    )
                    activity.appPreference.putBoolean(
                        "show_interstitial",
                        true
                    )
                }
            } else {
                InterstitialAdManager.getInstance().load(
                    activity,
                    activity.getString(R.string.interistitial_splash_returning)
                )
            }
        }
    }
}
