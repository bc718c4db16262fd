package app.ui.base2

import androidx.core.view.isVisible
import ads.NativeAdHolder
import ads.isPremiumUser
import app.dialogs.AppUtils
import app.injection.FunctionObserver
import com.example.scientific.calculator.ui.fragments.HomeFragment

internal class HomeInitViewsCoroutine(private val fragment: HomeFragment) {

    /**
     * Shows the no-purchases message only when isNativeAdShown is set, and clears it first so each
     * set yields one message.
     */
    private class PurchaseToastHandler(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(purchaseList: Boolean) {
            if (fragment.isNativeAdShown) {
                fragment.isNativeAdShown = false
                AppUtils.showMessage(fragment.requireActivity(), "you_don_t_have_any_purchases_yet")
            }
        }
    }

    private class BannerLayoutUpdater(private val fragment: HomeFragment) : (Boolean) -> Unit {
        override fun invoke(isSuccess: Boolean) {
            val binding = fragment.binding
            // The premium flag is stored, the banner hidden and the native ad reset regardless of
            // isSuccess.
            fragment.appPreference.putBoolean("is_premium", true)
            AppUtils.hide(binding.bannerLayout.root)
            NativeAdHolder.nativeAd = null
            fragment.resetNativeAd()
            val scientificPadRoot = binding.scientificPadNew.root
            // Guidelines move only for premium users: 0.56/0.3 with the scientific pad visible,
            // otherwise 0.4/0.4.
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
        // If product details are not loaded yet, adManager keeps its previous value.
        val productDetails = fragment.billingViewModel.productDetails.getValue()
        if (productDetails != null) {
            fragment.adManager = productDetails["remove_ads1"]
        }
        fragment.billingViewModel.purchases.observe(fragment.requireActivity(), FunctionObserver(PurchaseToastHandler(fragment), 3))
        fragment.billingViewModel.premiumCallback = BannerLayoutUpdater(fragment)
    }
}
