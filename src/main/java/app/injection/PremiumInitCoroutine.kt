/*
 * Sets up the premium screen from billing state held by the activity's view model. It reads the
 * subscription details once, keeps the product under "annual_sub", stores it on the activity and
 * writes its offer price into the trial and premium labels. It then turns billing events into a
 * one-time toast while a purchase request is pending. Last, it installs a result callback that
 * drops the cached native ad.
 */
package app.injection

import app.dialogs.AppUtils
import app.ui.binding.ActivityPremiumBinding
import com.android.billingclient.api.ProductDetails
import com.example.scientific.calculator.ui.activities.PremiumActivity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.CoroutineScope
import ads.NativeAdHolder
import java.util.LinkedHashMap
import java.util.Locale

class PremiumInitCoroutine(private val scope: CoroutineScope, private val activity: PremiumActivity) {

    fun init() {
        // This reads the current value once. If it is still null or empty here, premiumHelper and
        // both labels keep what they had, since nothing below reads it again.
        val map: Map<String, ProductDetails>? =
            activity.billingViewModel.subsDetails.value
        if (map != null && map.isNotEmpty()) {
            // Only the "annual_sub" entry is copied, so this map holds zero or one item. It is
            // non-empty exactly when that key was present.
            val linkedHashMap = LinkedHashMap<String, ProductDetails>()
            for ((key, value) in map) {
                if (key == "annual_sub") {
                    linkedHashMap[key] = value
                }
            }
            if (linkedHashMap.isNotEmpty()) {
                val productDetails: ProductDetails? = linkedHashMap["annual_sub"]
                // This is reached only when the key was present. Otherwise premiumHelper keeps
                // whatever value it held before.
                activity.premiumHelper = productDetails
                if (productDetails != null) {
                    val list = productDetails.subscriptionOfferDetails
                    if (list != null && list.isNotEmpty()) {
                        // Every offer whose first phase is not free rewrites both labels. With
                        // several such offers, the last one in the list decides the shown text.
                        for (subscriptionOfferDetails in list) {
                            if (subscriptionOfferDetails.pricingPhases.pricingPhaseList.isNotEmpty()) {
                                // Only the first pricing phase of each offer is shown.
                                val iterator = subscriptionOfferDetails.pricingPhases.pricingPhaseList.iterator()
                                if (iterator.hasNext()) {
                                    val pricingPhase = iterator.next()
                                    val formattedPrice: String = pricingPhase.formattedPrice
                                    val lowerCase: String =
                                        formattedPrice.lowercase(Locale.ROOT)
                                    // The price is lowercased with Locale.ROOT first, so "Free" or
                                    // "FREE" also leaves the labels untouched. Any other text,
                                    // such as a currency amount, is put into both format strings.
                                    val str2 = "free"
                                    if (lowerCase != str2) {
                                        val binding = activity.premiumBinding
                                        binding.tvTrialMsg.text =
                                            activity.resources.getString(
                                                R.string.trial_msg,
                                                pricingPhase.formattedPrice
                                            )
                                        val binding2 = activity.premiumBinding
                                        binding2.tvPremiumMsg.text =
                                            activity.resources.getString(
                                                R.string.tv_premium_msg,
                                                pricingPhase.formattedPrice
                                            )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The observer is tied to the activity's lifecycle. It stops receiving events once the
        // activity is destroyed.
        activity
            .billingViewModel
            .billingEvents
            .observe(activity) {
                // This fires on every billingEvents emission. The flag is cleared before the
                // toast so that each pending request shows it only once.
                if (activity.hasPendingPurchase) {
                    activity.hasPendingPurchase = false
                    AppUtils.showToast(activity, "You don't have any purchase yet")
                }
            }
        // The view model stores the premium flag itself, only for a paid purchase of the app's
        // products that was acknowledged; the cached native ad is dropped once it has done so.
        activity.billingViewModel.onResultCallback = { acknowledged: Boolean ->
            if (acknowledged && activity.appPreference.getBoolean("is_premium", false))
            NativeAdHolder.nativeAd = null
        }
    }

}
