package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialogs.AppPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableStateFlow

class BillingViewModel(context: Context, private val appPrefs: AppPreferences) : ViewModel() ,PurchasesUpdatedListener ,
    ProductDetailsResponseListener {
    var onResultCallback: ((Boolean) -> Unit)? = null
    /**
     * This starts at 2. BillingStateListener.onBillingServiceDisconnected lowers it by one per
     * call and never below 0.
     */
    var retryCount: Int = 2
    val inAppDetails = MutableLiveData<Map<String, ProductDetails>>()
    val subsDetails = MutableLiveData<Map<String, ProductDetails>>()
    val isConnected = MutableLiveData<Boolean>()
    /**
     * This stays null until the first response with code 0 and a non-empty list.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)
    // Built with this ViewModel as purchases listener and pending purchases enabled; build()
    // refuses a client without either.
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    val billingEvents = MutableLiveData<Boolean>()

    companion object {
        // onProductDetailsResponse compares product ids against these same strings as literals,
        // so renaming an id here also needs the literal there changed.
        val inAppProductIds = listOf(
            "remove_ads1",
        )
        val subscriptionProductIds = listOf(
            "annual_sub",
        )
    }
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        Log.d("Billing", "Product details response: ${billingResult.responseCode}")
        Log.d("Billing", "Product details list: $productDetailsList")

        if (billingResult.responseCode == 0) {
            // Entries are keyed by product id; if an id repeats, associateBy keeps the last
            // entry.
            val productDetailsMap = productDetailsList.associateBy { it.productId }

            // Each LiveData receives the whole map from this response, not just the matching
            // product. A response holding neither id posts nothing.
            for (product in productDetailsList) {
                if (product.productId == "annual_sub") {
                    subsDetails.postValue(productDetailsMap)
                }
                if (product.productId == "remove_ads1") {
                    inAppDetails.postValue(productDetailsMap)
                }
            }

        } else {
            Log.e("Billing", "Failed to fetch product details: ${billingResult.debugMessage}")
        }
    }
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A failing response code, a null list and an empty list are all ignored, leaving the
        // previous purchases value in place.
        if (billingResult.responseCode == 0 && !purchases.isNullOrEmpty()) {

            // The StateFlow is updated before any purchase is handled, so collectors see the full
            // list even if handlePurchase throws on one entry.
            this.purchases.value = purchases // Update StateFlow
            for (purchase in purchases) {
                handlePurchase(purchase) // Handle each purchase
            }
        }
    }

    // Ends the billing connection when the ViewModel is cleared.
    public override fun onCleared() {
        billingClient.endConnection()
    }

    /**
     * Runs once a purchase is acknowledged (already, or by handlePurchase). The premium flag is
     * stored only for a paid (not pending) purchase of one of the app's products.
     */
    private fun unlockIfPaid(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.any { it in inAppProductIds || it in subscriptionProductIds }
        ) {
            appPrefs.putBoolean("is_premium", true)
        }
    }

    fun handlePurchase(purchase: Purchase?) {
        if (purchase != null) {
            // Acknowledged purchases are not acknowledged again, and onResultCallback is not
            // called for them.
            if (!purchase.isAcknowledged) {
                // Acknowledge the purchase.
                // build() throws "Purchase token must be set" for a missing token; an empty one
                // is reported through the listener as a bad token.
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Reports to the UI whether the purchase was acknowledged. A disconnected client
                // answers with a failing code, so nothing is unlocked then.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result ->
                    if (result.responseCode == 0) {
                        unlockIfPaid(purchase)
                    }
                    onResultCallback?.invoke(result.responseCode == 0)
                }
            } else {
                unlockIfPaid(purchase)
            }
        }
    }

    /**
     * Only the product details are set on the product params, and the flow params get a
     * one-element list.
     */
    fun launchBillingFlow(productDetails: ProductDetails, activity: Activity) {
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        productParamsBuilder.setProductDetails(productDetails)
        val productDetailsParamsList = listOf(
            productParamsBuilder.build()
        )
        flowParamsBuilder.setProductDetailsParamsList(ArrayList(productDetailsParamsList))

        launchBillingFlowWithParams(activity, flowParamsBuilder.build())

    }
    fun launchBillingFlowWithParams(activity: Activity, flowParams: BillingFlowParams) {
        // When the client is not ready this method returns without logging or launching, so
        // the caller gets no result at all.
        if (billingClient.isReady) {
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }
}
