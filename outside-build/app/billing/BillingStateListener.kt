package app.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import i5.e_2
import i5.l_2
import i5.m_2
import java.util.ArrayList

/**
 * Listener for the connection to the Google Play Billing service; once connected it queries
 * purchases and product details.
 */
class BillingStateListener(val viewModel: BillingViewModel) :
    e_2 {

    /**
     * Only response code 0 triggers the queries. Other codes are only logged and leave isConnected
     * unchanged.
     */
    override fun a(billingResult: BillingResult) {

        // Handle successful setup
        if (billingResult.responseCode == 0) {
            // In-app and subscription purchases are queried separately, and both answers go to
            // viewModel.c, which replaces the purchases value. The later non-empty answer is the
            // one kept.
            if (viewModel.billingClient.a()) {
                val inAppPurchasesParams = m_2.a_2()
                inAppPurchasesParams.a = "inapp"
                viewModel.billingClient.c(m_2(inAppPurchasesParams)) { result, purchaseList ->
                    viewModel.c(result, purchaseList)
                }
            }
            if (viewModel.billingClient.a()) {
                val subsPurchasesParams = m_2.a_2()
                subsPurchasesParams.a = "subs"
                viewModel.billingClient.c(m_2(subsPurchasesParams)) { result, purchaseList ->
                    viewModel.c(result, purchaseList)
                }
            }
            // Product details are requested in two calls, one per type, both answered through
            // viewModel.b.
            val inAppParams = l_2.a_2()
            val inAppProducts = ArrayList<l_2.b_2>()
            for (productId in BillingViewModel.inAppProductIds) {
                val product = l_2.b_2.a_2()
                product.a = productId
                product.b = "inapp"
                inAppProducts.add(product.a())
            }
            inAppParams.a(inAppProducts)
            viewModel.billingClient.b(l_2(inAppParams), viewModel)
            val subsParams = l_2.a_2()
            val subsProducts = ArrayList<l_2.b_2>()
            for (productId in BillingViewModel.subscriptionProductIds) {
                val product = l_2.b_2.a_2()
                product.a = productId
                product.b = "subs"
                subsProducts.add(product.a())
            }
            subsParams.a(subsProducts)
            viewModel.billingClient.b(l_2(subsParams), viewModel)
            // This is set as soon as the queries are issued, before any answers arrive.
            viewModel.isConnected.j(true)
            Log.e("BillingSetup", "onBillingSetupFinished: ready")

        } else {
            Log.e("BillingSetup", "onBillingSetupFinished: not ready")

        }

    }

    /**
     * Nothing here reconnects. Each call sets isConnected to false, even when retryCount is
     * already 0.
     */
    override fun b() {
        // Count down the remaining retries and report the lost connection
        if (viewModel.retryCount > 0) {
            viewModel.retryCount -= 1
        }
        viewModel.isConnected.j(false)


    }
}
