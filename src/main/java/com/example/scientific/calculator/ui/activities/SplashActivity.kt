/*
 * Runs the splash screen: it inflates and checks the layout, counts sessions, connects billing,
 * starts remote-config, banner and unit-converter loads off the main thread, and applies the saved
 * theme. Non-premium users go through a consent check that ends in the onAdStatusChanged callback,
 * which launches the interstitial coroutine. Premium users go straight to showAdAndMove. The start
 * button replaces the loader after 2000 ms, or earlier through onAdFinished, and tapping it also
 * calls showAdAndMove. The shared flag ConsentState.consentReady allows one consent request until
 * onDestroy clears it, and navigateNext picks the next screen and closes the splash.
 */
package com.example.scientific.calculator.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ads.ConsentAdListener
import ads.ConsentState
import ads.isPremiumUser
import ads.onAdFinished
import ads.onAdStatusChanged
import ads.showInterstitialAd
import analytics.Analytics
import app.billing.BillingStateListener
import app.camera.ConsentErrorHandler
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.ui.binding.ProgressBinding
import app.dialogs.AppUtils
import app.dialogs.ThemeMode
import app.injection.BaseSplashActivity
import app.injection.FunctionObserver
import app.injection.StartButtonTimerCoroutine
import app.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.setOnClickAction

/**
 * Splash activity whose binding is always the ProgressBinding built by inflateBinding.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity<ViewBinding>(){
    var timeoutMillis2 = 8000L
    /**
     * Holds the preference string as read, "true" or the default "false", and is compared as text
     * rather than as a Boolean.
     */
    private var languagesFirstTime: String = "false"

   /**
    * Inflates the layout without a parent and checks the required ids one at a time, so missingId
    * always names the first absent view. Only four of the found views reach ProgressBinding.
    */
   override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.splash_activity, null, false)
        // The id of the first required view that is missing from the layout
        var missingId = R.id.animationView
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
            missingId = R.id.imageView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) != null) {
                missingId = R.id.linearLayout
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) != null) {
                    missingId = R.id.lottieAnimationView
                    if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView) != null) {
                        missingId = R.id.overlay
                        val overlay = ViewBindings.findChildViewById<View>(view, R.id.overlay)
                        if (overlay != null) {
                            missingId = R.id.progressSplash
                            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressSplash)
                            if (progressBar != null) {
                                missingId = R.id.startNow
                                val startButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.startNow)
                                if (startButton != null) {
                                    missingId = R.id.textView
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) != null) {
                                        missingId = R.id.textView2
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView2) != null) {
                                            missingId = R.id.textView3
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView3) != null) {
                                                missingId = R.id.textView30
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView30) != null) {
                                                    // The cast needs the layout root to be a
                                                    // ConstraintLayout; any other root throws
                                                    // ClassCastException here.
                                                    return ProgressBinding(view as ConstraintLayout, overlay, progressBar, startButton)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form, so the message names the
        // missing view rather than a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object{
        const val startIndex = 0

        /**
         * The first matching branch wins. A timed-out check beats the language preference, and
         * users who have not picked a language fall through to language selection.
         */
        fun navigateNext(activity: BaseActivity<*>, startTime: Long, currentTime: Long) {
            when {
                // When AppUtils.isTimedOut reports true for the two timestamps, the history intro
                // opens and the stored intro time is reset to 0.
                AppUtils.isTimedOut(startTime, currentTime) -> {
                    activity.startActivity(Intent(activity, HistoryIntroScreen::class.java))

                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    activity.getMainViewModel().saveHistoryIntroTime(0L)
                }

                // Only the exact string "true" counts. Any other stored value, including a missing
                // key, falls to the else branch.
                activity.appPreference.getString("languages_first_time", "false") == "true" -> {
                    activity.startActivity(Intent(activity, MainActivity::class.java))

                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }

                else -> {
                    // Saves the current time as the history intro time before language selection
                    // opens.
                    activity.getMainViewModel().saveHistoryIntroTime(System.currentTimeMillis())
                    activity.startActivity(Intent(activity, SelectLanguageActivity::class.java))

                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
            // Runs after every branch, so the calling activity never stays on the back stack.
            activity.finish()
        }
    }

    /**
     * Throws ClassCastException if binding is anything other than a ProgressBinding, which
     * inflateBinding always returns.
     */
    val progressBinding: ProgressBinding
        get() = binding as ProgressBinding

    /**
     * Shows the lut view, then hands a callback to showInterstitialAd. The callback runs
     * SplashAdCoroutine inside lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    fun showAdAndMove() {
        AppUtils.show(progressBinding.lut)

        Log.d("SplashActivity", "showAdAndMove: ${isPremiumUser(this)}")

        showInterstitialAd(this) {
            lifecycleScope.launch { SplashAdCoroutine(this@SplashActivity)() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connect the billing client to the Play Store billing service
        billingViewModel.billingClient.startConnection(BillingStateListener(billingViewModel))

        // Remote config is fetched on the IO dispatcher so the main thread keeps drawing the
        // splash.
        lifecycleScope.launch(Dispatchers.IO) {
            interstitialAds.fetchRemoteConfig()
        }
        val preference = appPreference
        // Each onCreate adds one to the stored count, so a first launch stores 1. apply() writes
        // it asynchronously.
        val sessionCount = appPreference.sharedPreferences.getInt("session_count", 0) + 1
        preference.sharedPreferences.edit().putInt("session_count", sessionCount).apply()

        languagesFirstTime = appPreference.getString("languages_first_time", "false")

        // Every billing event value is written as the is_premium preference that later
        // isPremiumUser checks can read.
        billingViewModel.billingEvents.observe(this, FunctionObserver({
            appPreference.putBoolean("is_premium", it)
        }, 1))

        // Banner remote data is fetched only while the language preference is still "false".
        if (languagesFirstTime == "false") {
            lifecycleScope.launch(Dispatchers.IO) {
                bannerAds.getRemoteResponse()
            }
        }

        // Premium users skip the consent flow and go straight to showAdAndMove.
        if (isPremiumUser(this)) {
            showAdAndMove()
        }



            // Consent is checked on IO only for non-premium users.
            if (!isPremiumUser(this)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // The flag is set before any work, so a second pass skips the request until
                    // onDestroy resets it.
                    if (!ConsentState.consentReady) {
                        ConsentState.consentReady = true
                        val activity = this@SplashActivity
                        val parameters = ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false).build()
                        val consentInformation: ConsentInformation? = UserMessagingPlatform.getConsentInformation(activity)
                        ConsentState.consentInformation = consentInformation
                        // A null ConsentInformation, or one that already allows ads, takes the
                        // else branch and skips the update request.
                        if (consentInformation != null && !consentInformation.canRequestAds()) {
                            ConsentState.consentInformation?.requestConsentInfoUpdate(
                                activity, parameters, ConsentAdListener(activity), ConsentErrorHandler.INSTANCE
                            )
                        } else {
                            // Ads can already be requested, so start the ads SDK only once
                            if (!ConsentState.mobileAdsInitialized.getAndSet(true)) {
                                MobileAds.initialize(activity)
                            }
                            // Reports that ads can load without waiting for a consent update.
                            onAdStatusChanged(true)
                        }
                    }
                }
            }

            // Each status report launches the interstitial coroutine on the main thread. Premium
            // status is re-checked when the callback runs, not when it is assigned.
            onAdStatusChanged = { canLoadAds ->

                if (!isPremiumUser(this)) {

                    lifecycleScope.launch(Dispatchers.Main) { SplashInterstitialCoroutine(canLoadAds, this@SplashActivity)() }
                }

        }




        // The start-button timer runs in lifecycleScope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main) { StartButtonTimerCoroutine(this@SplashActivity).startButtonTimer() }
        // After 2000 ms the loader gives way to the start button. The destroyed check stops views
        // from being touched on a finished activity.
        lifecycleScope.launch(Dispatchers.Main){
            delay(2000)
            if (AppUtils.isActivityDestroyed(this@SplashActivity)) return@launch
            AppUtils.hide(progressBinding.pdLoad)
            AppUtils.show(progressBinding.btnClick)
        }

        Analytics.logScreen("Spash_screen")
        // A missing key reads as "DARK". A stored name that matches no ThemeMode makes valueOf
        // throw, and the theme falls back to LIGHT.
        val theme = try {
            ThemeMode.valueOf(
                appPreference.getString("app_theme", "DARK")
            )
        } catch (e: IllegalArgumentException) {
            ThemeMode.LIGHT
        }
        // Only the theme at position 2 turns night mode on
        AppCompatDelegate.setDefaultNightMode(
            when (theme.ordinal) {
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )

        // Unit converter data loads on IO while the splash is shown.
        lifecycleScope.launch(Dispatchers.IO) {
            getSelectedViewModel().getUnitConverterData(this@SplashActivity)
        }

        // Does the same loader-to-button swap as the delayed coroutine, so whichever comes first
        // shows the button. The isDestroyed check keeps a late callback from touching views.
        onAdFinished = {
            if (!this.isDestroyed) {
                AppUtils.hide(progressBinding.pdLoad)
                AppUtils.show(progressBinding.btnClick)
            }
        }

        // A tap calls showAdAndMove, which is how non-premium users reach the interstitial and
        // move on.
        progressBinding.btnClick.setOnClickAction {  startIndex
            showAdAndMove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag lets the next splash instance run the consent check again.
        ConsentState.consentReady = false

    }
}
