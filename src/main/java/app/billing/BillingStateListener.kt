package app.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.ArrayList

/**
 * Listener for the connection to the Google Play Billing service; once connected it queries
 * purchases and product details.
 */
class BillingStateListener(val viewModel: BillingViewModel) :
    BillingClientStateListener {

    /**
     * Only response code 0 triggers the queries. Other codes are only logged and leave isConnected
     * unchanged.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

        // Handle successful setup
        if (billingResult.responseCode == 0) {
            // In-app and subscription purchases are queried separately, and both answers go to
            // viewModel.onPurchasesUpdated, which replaces the purchases value. The later non-empty
            // answer is the one kept.
            if (viewModel.billingClient.isReady) {
                val inAppPurchasesParams = QueryPurchasesParams.newBuilder()
                inAppPurchasesParams.setProductType("inapp")
                viewModel.billingClient.queryPurchasesAsync(inAppPurchasesParams.build()) { result, purchaseList ->
                    viewModel.onPurchasesUpdated(result, purchaseList)
                }
            }
            if (viewModel.billingClient.isReady) {
                val subsPurchasesParams = QueryPurchasesParams.newBuilder()
                subsPurchasesParams.setProductType("subs")
                viewModel.billingClient.queryPurchasesAsync(subsPurchasesParams.build()) { result, purchaseList ->
                    viewModel.onPurchasesUpdated(result, purchaseList)
                }
            }
            // Product details are requested in two calls, one per type, both answered through
            // viewModel.onProductDetailsResponse.
            val inAppParams = QueryProductDetailsParams.newBuilder()
            val inAppProducts = ArrayList<QueryProductDetailsParams.Product>()
            for (productId in BillingViewModel.inAppProductIds) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                product.setProductId(productId)
                product.setProductType("inapp")
                inAppProducts.add(product.build())
            }
            inAppParams.setProductList(inAppProducts)
            viewModel.billingClient.queryProductDetailsAsync(inAppParams.build(), viewModel)
            val subsParams = QueryProductDetailsParams.newBuilder()
            val subsProducts = ArrayList<QueryProductDetailsParams.Product>()
            for (productId in BillingViewModel.subscriptionProductIds) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                product.setProductId(productId)
                product.setProductType("subs")
                subsProducts.add(product.build())
            }
            subsParams.setProductList(subsProducts)
            viewModel.billingClient.queryProductDetailsAsync(subsParams.build(), viewModel)
            // This is set as soon as the queries are issued, before any answers arrive.
            viewModel.isConnected.postValue(true)
            Log.e("BillingSetup", "onBillingSetupFinished: ready")

        } else {
            Log.e("BillingSetup", "onBillingSetupFinished: not ready")

        }

    }

    /**
     * Nothing here reconnects. Each call sets isConnected to false, even when retryCount is
     * already 0.
     */
    override fun onBillingServiceDisconnected() {
        // Count down the remaining retries and report the lost connection
        if (viewModel.retryCount > 0) {
            viewModel.retryCount -= 1
        }
        viewModel.isConnected.postValue(false)


    }
}
