/*
 * Connects the home fragment to billing by reading any loaded in-app product details, observing
 * purchases and registering the purchase-result callback. The observer shows a no-purchases toast
 * only while isNativeAdShown is set, then clears that flag; the callback hides the ad content and
 * repositions the guidelines.
 */
package app.ui.base2

import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import ads.NativeAdHolder
import ads.isPremiumUser
import app.dialogs.AppUtils
import app.injection.FunctionObserver
import com.android.billingclient.api.Purchase
import com.example.scientific.calculator.ui.fragments.HomeFragment

internal class HomeInitViewsCoroutine(private val fragment: HomeFragment) {

    private class PurchaseToastHandler(private val fragment: HomeFragment) : (List<Purchase>?) -> Unit {
        override fun invoke(purchaseList: List<Purchase>?) {
            if (fragment.isNativeAdShown) {
                fragment.isNativeAdShown = false
                AppUtils.showToast(fragment.requireActivity(), "you_don_t_have_any_purchases_yet")
            }
        }
    }

    private class BannerLayoutUpdater(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(isSuccess: Boolean) {
            // Only an acknowledged purchase hides the ads; the view model has stored the premium
            // flag for it.
            if (!isSuccess) return
            val binding = fragment.binding
            AppUtils.hide(binding.contentMain.root)
            // Clears the shared native ad before resetting the fragment's ad state.
            NativeAdHolder.nativeAd = null
            fragment.resetNativeAd()
            val scientificPadRoot = binding.tabs.root
            // Guideline positions depend on whether the scientific pad is visible: 0.56 and 0.3
            // when it is shown, 0.4 and 0.4 otherwise, and they are set only for users already
            // marked premium.
            if (scientificPadRoot.isVisible) {
                if (isPremiumUser(fragment.requireActivity())) {
                    binding.startGuide.setGuidelinePercent(0.56f)
                    binding.endGuide.setGuidelinePercent(0.3f)
                }
            } else {
                if (isPremiumUser(fragment.requireActivity())) {
                    binding.startGuide.setGuidelinePercent(0.4f)
                    binding.endGuide.setGuidelinePercent(0.4f)
                }
            }
        }
    }

    suspend fun invokeSuspend() {
        val productDetails = fragment.billingViewModel.inAppDetails.value
        if (productDetails != null) {
            // Leaves adManager unchanged when no product details have loaded yet.
            fragment.adManager = productDetails["remove_ads1"]
        }
        // The activity is the lifecycle owner here, so this observer lives as long as the activity
        // rather than the fragment's view.
        fragment.billingViewModel.purchases.asLiveData().observe(fragment.requireActivity(), FunctionObserver(PurchaseToastHandler(fragment), 3))
        fragment.billingViewModel.onResultCallback = BannerLayoutUpdater(fragment)
    }
}
