/*
 * Launches the billing flow from the home fragment when invoked as a no-argument function, but
 * only for a non-premium user with network access, a connected billing client and a non-null
 * adManager. Otherwise it shows a toast saying the item is already purchased, there is no
 * internet, or the connection failed.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment
import ads.isNetworkAvailable
import ads.isPremiumUser
import utils.showToast

class PurchaseAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        if (!(fragment.requireActivity()).isPremiumUser()) {
            fragment.apply {
                if (requireActivity().isNetworkAvailable()) {
                    // A null isConnected value counts as not connected, the same as false.
                    if (billingViewModel.isConnected.value == true) {
                        if (adManager != null) {
                            billingViewModel.launchBillingFlow(adManager!!, requireActivity())
                        } else {
                            requireContext().showToast("failed_to_connect")
                        }
                    } else {
                        requireContext().showToast("failed_to_connect")
                    }
                } else {
                    requireContext().showToast("no_internet_connection")
                }
            }
        } else {
            fragment.requireContext().showToast("Already purchased")
        }
    }
}
