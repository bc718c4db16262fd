package com.example.scientific.calculator.ui.activities

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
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
import analytics.ScreenTracker
import app.billing.BillingStateListener
import app.camera.ConsentErrorHandler
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.b_2
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.button.MaterialButton
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import com.applovin.mediation.R as AppLovinR
import app.ui.binding.ProgressBinding
import app.dialogs.AppUtils
import app.dialogs.ThemeMode
import app.injection.BaseSplashActivity
import app.injection.FunctionObserver
import app.injection.StartButtonTimerCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moreitems.GetUnitConverterDataCoroutine
import playbilling.BillingLogs
import playbilling.BillingServiceConnection
import util.CoroutineHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity(){
    private var timeoutMillis2 = 8000L
    private var languagesFirstTime: String = "false"

   override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.splash_activity, null, false)
        // The id of the first required view that is missing from the layout
        var missingId = R.id.animationView
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
            missingId = AppLovinR.id.imageView
            if (ViewBindings.findChildViewById<ImageView>(view, AppLovinR.id.imageView) != null) {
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
                                    missingId = AppLovinR.id.textView
                                    if (ViewBindings.findChildViewById<TextView>(view, AppLovinR.id.textView) != null) {
                                        missingId = R.id.textView2
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView2) != null) {
                                            missingId = R.id.textView3
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView3) != null) {
                                                missingId = R.id.textView30
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textView30) != null) {
                                                    // Only these four views are kept in the binding. The
                                                    // other ids are checked only for presence.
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
        // getResourceName gives the full "package:type/entry" name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object{
        const val startIndex = 0

        private val SplashActivity.binding: ProgressBinding
            get() = viewBinding as ProgressBinding
        fun navigateNext(activity: SplashActivity, startTime: Long, timeoutMillis2: Long) {
            when {
                // Timeout is checked first, so it wins over the language flag. The stored
                // timestamp is reset to 0 on this path.
                AppUtils.isTimedOut(startTime, timeoutMillis2) -> {
                    activity.startActivity(Intent(activity, HistoryIntroScreen::class.java))

                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    activity.settingsViewModel.saveTimestamp(0L)
                }

                // The flag is compared as a string. Any other value, including the default
                // "false", goes to language selection.
                activity.languagesFirstTime == "true" -> {
                    activity.startActivity(Intent(activity, MainActivity::class.java))

                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }

                else -> {
                    activity.settingsViewModel.saveTimestamp(System.currentTimeMillis())
                    activity.startActivity(Intent(activity, SelectLanguageActivity::class.java))

                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
            // The splash is finished on every branch, so back does not return to it.
            activity.finish()
        }
    }

    fun showAdAndMove() {
        // The overlay is shown before the ad request and is not hidden in this method.
        AppUtils.show(binding.overlay)

        Log.d("SplashActivity", "showAdAndMove: ${isPremiumUser(this)}")

        showInterstitialAd(this) {
            // Navigation starts from the ad callback, not right after the request.
            lifecycleScope.launch(block = SplashAdCoroutine(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Connect the billing client to the Play Store billing service
        val billingClient = billingViewModel.billingClient
        val stateListener = BillingStateListener(billingViewModel)
        run connect@{
            if (billingClient.isReady()) {
                zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                billingClient.logSuccess(BillingLogs.success(6))
                stateListener.onBillingSetupFinished(b_2.i)
            } else if (billingClient.clientState == 1) {
                zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                val connectingResult = b_2.d
                billingClient.logFailure(BillingLogs.failure(37, 6, connectingResult))
                stateListener.onBillingSetupFinished(connectingResult)
            } else if (billingClient.clientState == 3) {
                zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val closedResult = b_2.j
                billingClient.logFailure(BillingLogs.failure(38, 6, closedResult))
                stateListener.onBillingSetupFinished(closedResult)
            } else {
                // Marking the client as connecting before binding sends any setup call made during
                // the bind into the "already connecting" branch above, so a second connection is
                // not started.
                billingClient.clientState = 1
                zzb.zzj("BillingClient", "Starting in-app billing setup.")
                billingClient.serviceConnection = BillingServiceConnection(billingClient, stateListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services: List<ResolveInfo>? = billingClient.context.packageManager.queryIntentServices(intent, 0)
                // This stays 41 only when no service resolves. Each later failure overwrites it
                // with its own code, which is logged with the unavailable result.
                var errorCode = 41
                if (services != null && services.isNotEmpty()) {
                    // Only the first resolved service is tried.
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // Binding only happens when the resolved service belongs to the Play Store
                        // package and has a class name, because ComponentName needs both.
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            // This copy keeps the action and package of the query intent and adds
                            // an explicit component.
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion)
                            // A false return means the system refused the binding. It falls
                            // through to the unavailable result with error code 39.
                            if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                                zzb.zzj("BillingClient", "Service was bonded successfully.")
                                // The stateListener was handed to the service connection, so no
                                // setup result is reported here on success.
                                return@connect
                            }
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                            errorCode = 39
                        } else {
                            zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    } else {
                        // A resolved entry without serviceInfo is reported with code 1.
                        errorCode = 1
                    }
                }
                // Every path that does not bind ends here. Resetting the state to 0 lets a later
                // setup call reach this else branch again and retry.
                billingClient.clientState = 0
                zzb.zzj("BillingClient", "Billing service unavailable on device.")
                val unavailableResult = b_2.c
                billingClient.logFailure(BillingLogs.failure(errorCode, 6, unavailableResult))
                stateListener.onBillingSetupFinished(unavailableResult)
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            remoteConfigHomeRepo.fetchRemoteConfig()
        }
        val preference = appPreference
        // This counts every onCreate, recreations included. The first run stores 1 (default 0 +
        // 1).
        val sessionCount = appPreference.preferences.getInt("session_count", 0) + 1
        preference.preferences.edit().putInt("session_count", sessionCount).apply()

        // The default is non-null, so !! throws only if a null string was stored under this key.
        languagesFirstTime = settingsViewModel.preferenceManager.preferences.getString("languages_first_time", "false")!!

        billingViewModel.billingEvents.observe(this, FunctionObserver({
            appPreference.putBoolean("is_premium", it)
        }, 1))

        // Remote response is fetched only while the language flag is still "false".
        if (languagesFirstTime == "false") {
            lifecycleScope.launch(Dispatchers.IO) {
                remoteConfigRepo.getRemoteResponse()
            }
        }

        // Premium users skip the consent check below and go straight to showAdAndMove.
        if (isPremiumUser(this)) {
            showAdAndMove()
        }



            if (!isPremiumUser(this)) {
                lifecycleScope.launch(Dispatchers.IO) {
                    if (!ConsentState.consentReady) {
                        // The flag is set before the work so a second launch in this process skips
                        // the check. onDestroy clears it again.
                        ConsentState.consentReady = true
                        val activity = this@SplashActivity
                        val parameters = ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(false).build()
                        val consentInformation: ConsentInformation? = UserMessagingPlatform.getConsentInformation(activity)
                        ConsentState.consentInformation = consentInformation
                        if (consentInformation != null && !consentInformation.canRequestAds()) {
                            ConsentState.consentInformation?.requestConsentInfoUpdate(
                                activity, parameters, ConsentAdListener(activity), ConsentErrorHandler.INSTANCE
                            )
                        } else {
                            // Ads can already be requested, so start the ads SDK only once
                            if (!ConsentState.mobileAdsInitialized.getAndSet(true)) {
                                MobileAds.initialize(activity)
                            }
                            // This call runs on the IO dispatcher.
                            onAdStatusChanged(true)
                        }
                    }
                }
            }

            // The handler can be invoked from the IO coroutine, so the interstitial work is moved
            // to Dispatchers.Main. Premium status is read again when it fires.
            onAdStatusChanged = { canLoadAds ->

                if (!isPremiumUser(this)) {

                    lifecycleScope.launch(Dispatchers.Main, block = SplashInterstitialCoroutine(canLoadAds, this))
                }

        }




        lifecycleScope.launch(Dispatchers.Main, block = StartButtonTimerCoroutine(this))
        lifecycleScope.launch(Dispatchers.Main){
            delay(2000)
            // View access is skipped once the activity is destroyed.
            if (AppUtils.isActivityDestroyed(this@SplashActivity)) return@launch
            AppUtils.hide(binding.progressBar)
            AppUtils.show(binding.actionButton)
        }

        ScreenTracker.logScreen("Spash_screen")
        // With no stored value the name "DARK" is used. An unknown stored name falls back to
        // LIGHT.
        val theme = try {
            ThemeMode.valueOf(
                settingsViewModel.preferenceManager.preferences.getString("app_theme", "DARK")!!
            )
        } catch (e: IllegalArgumentException) {
            ThemeMode.LIGHT
        }
        // Only the theme at position 2 turns night mode on
        AppCompatDelegate.setDefaultNightMode(
            when (theme.ordinal) {
                // This depends on enum order, so reordering ThemeMode entries changes which theme
                // enables night mode.
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )

        lifecycleScope.launch(Dispatchers.IO) {
            CoroutineHelper.awaitResult(GetUnitConverterDataCoroutine(moreItemsViewModel, this@SplashActivity))
        }

        // The ad path ends the same way as the 2-second timer: the progress bar is hidden and the
        // start button shown, unless the activity is already destroyed.
        onAdFinished = {
            if (!this.isDestroyed) {
                AppUtils.hide(binding.progressBar)
                AppUtils.show(binding.actionButton)
            }
        }

        AppUtils.setOnSafeClick(binding.actionButton) {  startIndex
            showAdAndMove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag lets the next SplashActivity instance run the consent check again.
        ConsentState.consentReady = false

    }
}
