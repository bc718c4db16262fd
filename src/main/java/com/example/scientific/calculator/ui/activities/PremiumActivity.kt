/*
 * Shows the subscription offer. onCreate wires the close and upgrade buttons to one listener
 * class, told apart by a number, and starts a coroutine bound to the activity's lifecycle. Back
 * from an activity that is its task's root carries on the launch flow instead of leaving the app.
 */
package com.example.scientific.calculator.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.injection.BasePremiumActivity
import app.injection.PremiumClickListener
import app.injection.PremiumInitCoroutine
import app.ui.binding.ActivityPremiumBinding
import com.android.billingclient.api.ProductDetails

/**
 * The premium offer (the annual subscription). Premium unlocks only through the billing view
 * model, for a purchase the store has accepted.
 */
class PremiumActivity : BasePremiumActivity<ActivityPremiumBinding>() {

    /** The subscription offered here, once the store has sent its details. */
    @JvmField
    var premiumHelper: ProductDetails? = null

    /** Set while the screen waits for the store's answer about a purchase. */
    @JvmField
    var hasPendingPurchase = false

    /**
     * A non-null view of the base class's binding; it throws if binding is still null.
     */
    val premiumBinding: ActivityPremiumBinding
        get() = binding!!

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPremiumBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same listener class serves both buttons; the second argument picks the action.
        premiumBinding.ivClose.setOnClickListener(PremiumClickListener(this, 0))
        premiumBinding.btnUpgrade.setOnClickListener(PremiumClickListener(this, 1))
        PremiumInitCoroutine(lifecycleScope, this).init()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Opened by the splash, which has finished: closing goes on with the start as it would.
        if (isTaskRoot) {
            // Passes the stored intro time (0 when never set) and the current time, so
            // navigateNext can pick the next screen.
            SplashActivity.navigateNext(this, appPreference.getLong("history_intro_time", 0L), System.currentTimeMillis())
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val stateCode = 0
    }
}
