/*
 * Toggles the home screen banner area between a premium promotion layout and the banner view.
 */
package app.ui.base2

import ads.isPremiumUser
import app.dialogs.AppUtils
import app.ui.binding.MainDrawerBinding
import com.example.scientific.calculator.ui.fragments.HomeFragment

internal class PremiumBannerVisibilityHandler(
    private val fragment: HomeFragment,
    private val binding: MainDrawerBinding
) : (Boolean) -> Unit {
    override fun invoke(isPremium: Boolean) {
        // Nothing changes for premium users or while the fragment is not added.
        if (!isPremiumUser(fragment.requireActivity()) && fragment.isAdded()) {
            // True shows the promotion and its divider and hides the banner; false does the
            // reverse.
            if (isPremium) {
                AppUtils.show(binding.bannerLayout.premiumLayout)
                AppUtils.show(binding.bannerLayout.materialDivider5)
                AppUtils.hide(binding.bannerLayout.bannerView)
            } else {
                AppUtils.hide(binding.bannerLayout.premiumLayout)
                AppUtils.show(binding.bannerLayout.bannerView)
                AppUtils.hide(binding.bannerLayout.materialDivider5)
            }
        }
    }
}
