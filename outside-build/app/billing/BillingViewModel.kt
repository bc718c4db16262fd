package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialogs.AppPreferences
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb
import i5.d_2
import i5.f
import i5.h_2
import i5.i_2
import i5.k_2
import i5.s0_2
import i5.s_2
import i5.t0_2
import i5.u0_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class BillingViewModel(context: Context, appPrefs: AppPreferences) : ViewModel() ,k_2 ,
    i_2 {
    var onResultCallback: ((Boolean) -> Unit)? = null
    /**
     * This starts at 2. BillingStateListener.b lowers it by one per call and never below 0.
     */
    var retryCount: Int = 2
    val inAppDetails = MutableLiveData<Map<String, h_2>>()
    val subsDetails = MutableLiveData<Map<String, h_2>>()
    val isConnected = MutableLiveData<Boolean>()
    /**
     * This stays null until the first response with code 0 and a non-empty list.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)
    val billingClient: d_2
    init {
        // Build the billing client with this ViewModel as purchases listener and pending purchases enabled.
        val builder = i5.c_2.a_2(context)
        builder.c = this
        builder.a = y8.b_2()
        if (builder.c == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        billingClient = if (builder.c != null) {
            d_2(builder.a, context, builder.c)
        } else {
            d_2(builder.a, context)
        }
    }
    val billingEvents = MutableLiveData<Boolean>()

    companion object {
        // b compares product ids against these same strings as literals, so renaming an id here
        // also needs the literal there changed.
        val inAppProductIds = listOf(
            "remove_ads1",
        )
        val subscriptionProductIds = listOf(
            "annual_sub",
        )
    }
    override fun b(
        billingResult: BillingResult,
        productDetailsList: List<h_2>
    ) {
        Log.d("Billing", "Product details response: ${billingResult.responseCode}")
        Log.d("Billing", "Product details list: $productDetailsList")

        if (billingResult.responseCode == 0) {
            // Entries are keyed by product id c; if an id repeats, associateBy keeps the last
            // entry.
            val productDetailsMap = productDetailsList.associateBy { it.c }

            // Each LiveData receives the whole map from this response, not just the matching
            // product. A response holding neither id posts nothing.
            for (product in productDetailsList) {
                if (product.c == "annual_sub") {
                    subsDetails.j(productDetailsMap)
                }
                if (product.c == "remove_ads1") {
                    inAppDetails.j(productDetailsMap)
                }
            }

        } else {
            Log.e("Billing", "Failed to fetch product details: ${billingResult.debugMessage}")
        }
    }
    override fun c(billingResult: BillingResult, purchases: List<Purchase>?) {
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
        // client.k runs before teardown. client.a is set to 3 in finally, so that happens even
        // when unbinding or shutdown throws; such an exception is logged, not rethrown.
        val client = billingClient
        client.k(i5.z_2.b(12))
        try {
            if (client.d != null) {
                val receiverManager = client.d
                receiverManager.f.c(receiverManager.a)
                receiverManager.g.c(receiverManager.a)
            }
            if (client.h != null) {
                val connection = client.h
                // Both fields change under the lock on connection.a, so code holding that lock
                // sees c cleared and b set together.
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            // Unbinding needs both h and g. g is cleared either way, and h only after
            // unbindService returns.
            if (client.h != null && client.g != null) {
                zzb.zzj("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.h)
                client.h = null
            }
            client.g = null
            val executor = client.v
            // shutdownNow interrupts running tasks and drops queued ones. The field is cleared so
            // a second call skips this step.
            if (executor != null) {
                executor.shutdownNow()
                client.v = null
            }
        } catch (e: Exception) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            client.a = 3
        }
    }
    fun handlePurchase(purchase: Purchase?) {
        if (purchase != null) {
            // Purchases for which b() is true are skipped entirely, and onResultCallback is not
            // called for them.
            if (!purchase.b()) {
                // Acknowledge the purchase.

                val json: JSONObject = purchase.c
                // The "token" field is read first and "purchaseToken" is only the fallback.
                // org.json's optString returns the fallback, not null, when a key is absent, so
                // with both keys missing the token comes out empty and is reported by the isEmpty
                // branch below.
                val pToken: String? = json.optString("token", json.optString("purchaseToken"))
                if (pToken == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }

                val acknowledgePurchaseParams = i5.a_2()
                acknowledgePurchaseParams.a = pToken
                val client = billingClient
                // Reports to the UI whether the purchase was acknowledged.
                val acknowledgeListener: (BillingResult) -> Unit = { result ->
                    onResultCallback?.invoke(result.responseCode == 0)
                }
                // These checks run in this order and stop at the first that fails. Each failing
                // branch logs its result through client.j and hands the same result to
                // onResultCallback, so the callback runs once for these paths.
                if (!client.a()) {
                    val disconnected = com.android.billingclient.api.b_2.j
                    client.j(i5.z_2.a(2, 3, disconnected))
                    acknowledgeListener(disconnected)
                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                    zzb.zzk("BillingClient", "Please provide a valid purchase token.")
                    val invalidToken = com.android.billingclient.api.b_2.g
                    client.j(i5.z_2.a(26, 3, invalidToken))
                    acknowledgeListener(invalidToken)
                } else if (!client.l) {
                    val unsupported = com.android.billingclient.api.b_2.b
                    client.j(i5.z_2.a(27, 3, unsupported))
                    acknowledgeListener(unsupported)
                } else if (client.i(
                        t0_2(client, acknowledgePurchaseParams, acknowledgeListener),
                        30000L,
                        u0_2(client, acknowledgeListener),
                        client.d()
                    ) == null
                ) {
                    val failure = client.f()
                    client.j(i5.z_2.a(25, 3, failure))
                    acknowledgeListener(failure)
                }
            }
        }
    }

    /**
     * Only the product details are set on the product params, and the flow params get a
     * one-element list.
     */
    fun launchBillingFlow(productDetails: h_2, activity: Activity) {
        val flowParamsBuilder = f.a_2()
        val productParamsBuilder = f.b_2.a_2()
        productParamsBuilder.b(productDetails)
        val productDetailsParamsList = listOf(
            productParamsBuilder.a()
        )
        flowParamsBuilder.a = ArrayList(productDetailsParamsList)

        launchBillingFlowWithParams(activity, flowParamsBuilder.a())

    }
    fun launchBillingFlowWithParams(activity: Activity, flowParams: f) {
        // When billingClient.a() is false this method returns without logging or calling imp.e, so
        // the caller gets no result at all.
        if ( billingClient.a()) {
            val imp = this.billingClient

            if (imp.d != null && imp.d.b != null) {

                if (!imp.a()) {
                    val disconnected = com.android.billingclient.api.b_2.j
                    imp.j(
                        i5.z_2.a(
                            2,
                            2,
                            disconnected
                        )
                    )
                    imp.e(
                        disconnected
                    )
                } else {
                    val productDetailsList = ArrayList<SkuDetails>()
                    productDetailsList.addAll(flowParams.f)
                    val subsUpdateDetailsList: MutableList<f.b_2> = flowParams.e

                    val details = zzan.zza(productDetailsList, null) as SkuDetails?
                    val oldDetails = zzan.zza(subsUpdateDetailsList, null) as f.b_2?
                    val oProductType: String

                    val oProductId: String
                    // The id and type come from the SkuDetails entry when there is one, otherwise
                    // from c and d of oldDetails.a.
                    if (details != null) {
                        oProductId = details.b.optString("productId")
                        oProductType = details.a()
                    } else {
                        val productDetails = oldDetails!!.a
                        oProductId = productDetails.c
                        oProductType = productDetails.d
                    }
                    // Subscriptions are refused when imp.i is false, before any extra params are
                    // looked at.
                    if (oProductType == "subs" && !imp.i) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                        val subsNotSupported = com.android.billingclient.api.b_2.l
                        imp.j(
                            i5.z_2.a(
                                9,
                                2,
                                subsNotSupported
                            )
                        )
                        imp.e(subsNotSupported)
                    } else {
                        // An account id, profile id, transaction id, a non-zero proration mode, or
                        // either flag being true marks the request as needing extra params.
                        var hasExtraParams = false
                        if(flowParams.b != null ||flowParams.c != null || flowParams.d.b != null || flowParams.d.c != 0){
                            hasExtraParams = true
                        }
                        if(flowParams.a == true || flowParams.g == true){
                            hasExtraParams = true
                        }

                        // These three checks run in order and only the first failure is reported,
                        // each with its own result and log code. For example, two SkuDetails with
                        // extra params on a client without imp.k report b_2.f, not b_2.m.
                        if (hasExtraParams && !imp.k) {
                            zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                            val unsupported = com.android.billingclient.api.b_2.f
                            imp.j(
                                i5.z_2.a(
                                    18,
                                    2,
                                    unsupported
                                )
                            )
                            imp.e(unsupported)

                        } else if (productDetailsList.size > 1 && !imp.o) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")

                            val reason = com.android.billingclient.api.b_2.m
                            imp.j(
                                i5.z_2.a(
                                    19,
                                    2,
                                    reason
                                )
                            )
                            imp.e(reason)
                        } else if (!subsUpdateDetailsList.isEmpty() && !imp.p) {

                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                            val reason = com.android.billingclient.api.b_2.o
                            imp.j(
                                i5.z_2.a(
                                    20,
                                    2,
                                    reason
                                )
                            )
                            imp.e(reason)
                        } else {
                            val future: Future<*>?
                            // Logged instead of 23 when no response bundle comes back
                            val failureLogCode: Int
                            // With imp.k the request goes through s_2 with a Bundle of extras.
                            // Without it, s0_2 gets only the id and type, and none of the settings
                            // below are sent.
                            if (imp.k) {
                                val extraParams = Bundle()
                                extraParams.putString(
                                    "playBillingLibraryVersion",
                                    imp.b
                                )



                                val prorationMode = flowParams.d.c
                                // Zero leaves the key out of the bundle.
                                if (prorationMode != 0) {
                                    extraParams.putInt("prorationMode", prorationMode)
                                }



                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams.putString("accountId", flowParams.b)
                                }

                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    extraParams.putString(
                                        "obfuscatedProfileId",
                                        flowParams.c
                                    )
                                }

                                if (flowParams.g) {
                                    extraParams.putBoolean(
                                        "isOfferPersonalizedByDeveloper",
                                        true
                                    )
                                }



                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putStringArrayList(
                                        "skusToReplace",
                                        ArrayList(listOf(null as String?))
                                    )
                                }

                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                    extraParams.putString(
                                        "oldSkuPurchaseToken",
                                        flowParams.d.a
                                    )
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("oldSkuPurchaseId", null)
                                }

                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                    extraParams.putString(
                                        "originalExternalTransactionId",
                                        flowParams.d.b
                                    )
                                }

                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("paymentsPurchaseParams", null)
                                }

                                if (imp.l) {
                                    extraParams.putBoolean("enablePendingPurchases", true)
                                }

                                if (imp.u) {
                                    extraParams.putBoolean("enableAlternativeBilling", true)
                                }



                                // With no SkuDetails, the product params list drives the bundle.
                                // The first entry is the main product, and entries from index 1 on
                                // go to additionalSkus; for example, 3 entries give 2 additional
                                // ids and 2 types.
                                if (productDetailsList.isEmpty()) {
                                    val additionalSkuList = ArrayList<String>(subsUpdateDetailsList.size - 1)
                                    val additionalSkuTypeList = ArrayList<String>(subsUpdateDetailsList.size - 1)
                                    val skuDetailsTokenList =  ArrayList<String>()
                                    val offerTokenList = ArrayList<String>()
                                    val  serialisedDocIdList = ArrayList<String>()
                                    var i = 0
                                    while (i < subsUpdateDetailsList.size) {
                                        val params: f.b_2 = subsUpdateDetailsList[i]
                                        val product = params.a
                                        if (!product.f.isEmpty()) {
                                            skuDetailsTokenList.add(product.f)
                                        }
                                        // One offer token is added per entry, empty or not, so
                                        // positions line up with the products. This also means
                                        // SKU_OFFER_ID_TOKEN_LIST is always set in this branch, so
                                        // the imp.m check below always applies.
                                        offerTokenList.add(params.b)
                                        if(!TextUtils.isEmpty(product.g)){
                                            serialisedDocIdList.add(product.g)
                                        }
                                        if (i > 0) {
                                            additionalSkuList.add(subsUpdateDetailsList[i].a.c)
                                            additionalSkuTypeList.add(subsUpdateDetailsList[i].a.d)
                                        }
                                        i++
                                    }

                                    extraParams.putStringArrayList(
                                        "SKU_OFFER_ID_TOKEN_LIST",
                                        offerTokenList
                                    )


                                    if (!skuDetailsTokenList.isEmpty()) {

                                        extraParams.putStringArrayList(
                                            "skuDetailsTokens",
                                            skuDetailsTokenList
                                        )
                                    }
                                    if (!serialisedDocIdList.isEmpty()) {


                                        extraParams.putStringArrayList(
                                            "SKU_SERIALIZED_DOCID_LIST",
                                            serialisedDocIdList
                                        )
                                    }
                                    if (!additionalSkuList.isEmpty()) {


                                        extraParams.putStringArrayList("additionalSkus", additionalSkuList)


                                        extraParams.putStringArrayList(
                                            "additionalSkuTypes",
                                            additionalSkuTypeList
                                        )
                                    }
                                } else {
                                    val skuDetailsTokenList = ArrayList<String>()
                                    val skuOfferIdTokenList = ArrayList<String>()
                                    val skuOfferIdList = ArrayList<String>()
                                    val skuOfferTypeList = ArrayList<Int>()
                                    val serialisedDocIdList = ArrayList<String>()

                                    var hasOfferIdToken = false
                                    var hasOfferId = false
                                    var hasOfferType = false
                                    var hasSerialisedDocId = false

                                    // The offer id token, offer id and offer type lists get one
                                    // entry per product so positions match. Each list is sent only
                                    // if at least one entry is non-empty or non-zero, while
                                    // skuDetailsTokens keeps only the non-empty tokens.
                                    for (skuDetails in productDetailsList) {
                                        if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokenList.add(skuDetails.b.optString("skuDetailsToken"))
                                        }
                                        // "offerIdToken" is read first and "offer_id_token" is the
                                        // fallback.
                                        var skuOfferIdToken = skuDetails.b.optString("offerIdToken")
                                        if (skuOfferIdToken.isEmpty()) {
                                            skuOfferIdToken = skuDetails.b.optString("offer_id_token")
                                        }
                                        val skuOfferId = skuDetails.b.optString("offer_id")
                                        val offerType = skuDetails.b.optInt("offer_type")
                                        val serializedDocId = skuDetails.b.optString("serializedDocid")


                                        skuOfferIdTokenList.add(skuOfferIdToken)
                                        hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(skuOfferIdToken)

                                        skuOfferIdList.add(skuOfferId)
                                        hasOfferId = hasOfferId or !TextUtils.isEmpty(skuOfferId)
                                        skuOfferTypeList.add(offerType)
                                        hasOfferType = hasOfferType or (offerType != 0)

                                        hasSerialisedDocId = hasSerialisedDocId or !TextUtils.isEmpty(serializedDocId)
                                        serialisedDocIdList.add(serializedDocId)
                                    }
                                    if (!skuDetailsTokenList.isEmpty()) {
                                        extraParams.putStringArrayList(
                                            "skuDetailsTokens",
                                            skuDetailsTokenList
                                        )
                                    }
                                    if (hasOfferIdToken) {
                                        extraParams.putStringArrayList(
                                            "SKU_OFFER_ID_TOKEN_LIST",
                                            skuOfferIdTokenList
                                        )
                                    }
                                    if (hasOfferId) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdList)
                                    }
                                    if (hasOfferType) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypeList)
                                    }
                                    if (hasSerialisedDocId) {
                                        extraParams.putStringArrayList(
                                            "SKU_SERIALIZED_DOCID_LIST",
                                            serialisedDocIdList
                                        )
                                    }


                                    // This follows the same layout as the other branch: the first
                                    // SkuDetails is the main product and the rest are sent as
                                    // additional ids and types; for example, 2 products give 1
                                    // additional entry.
                                    if (productDetailsList.size > 1) {
                                        val additionalSkuList = ArrayList<String>(productDetailsList.size - 1)
                                        val additionalSkuTypeList = ArrayList<String>(productDetailsList.size - 1)
                                        for (i in 1 until productDetailsList.size) {
                                            additionalSkuList.add(productDetailsList[i].b.optString("productId"))
                                            additionalSkuTypeList.add(productDetailsList[i].a())
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkuList)
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypeList)
                                    }

                                }

                                // This is checked after the bundle is built because the key may
                                // come from either branch. Without imp.m the launch fails before
                                // anything is sent.
                                if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !imp.m) {
                                    val str = com.android.billingclient.api.b_2.n
                                    imp.j(
                                        i5.z_2.a(
                                            21,
                                            2,
                                            str
                                        )
                                    )
                                    imp.e(str)
                                    return
                                }
                                var hasSkuPackageName = false
                                // The SkuDetails package name is preferred over the product params
                                // one, and hasSkuPackageName feeds the call type choice below.
                                if (details != null && !TextUtils.isEmpty(details.b())) {
                                    extraParams.putString(
                                        "skuPackageName",
                                        details.b()
                                    )
                                    hasSkuPackageName = true
                                } else if (oldDetails != null && !TextUtils.isEmpty(oldDetails.a.b())) {
                                    extraParams.putString(
                                        "skuPackageName",
                                        oldDetails.a.b()
                                    )
                                    hasSkuPackageName = true
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    extraParams.putString("accountName", null)
                                }
                                // A PROXY_PACKAGE extra on the launching activity's intent is
                                // forwarded with that package's version name. An unknown package
                                // sends the text "package not found" instead of failing the
                                // launch.
                                val intent = activity.intent
                                if (intent == null) {
                                    zzb.zzk(
                                        "BillingClient",
                                        "Activity's intent is null."
                                    )
                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                    val proxyPackage: String? = intent.getStringExtra("PROXY_PACKAGE")
                                    extraParams.putString("proxyPackage", proxyPackage)
                                    try {
                                        val versionName =
                                            imp.e.packageManager.getPackageInfo(
                                                proxyPackage!!,
                                                0
                                            ).versionName
                                        extraParams.putString("proxyPackageVersion", versionName)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        extraParams.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // The first match wins: 17 when imp.p is set and product params
                                // are present, then 15 when imp.n is set and a package name was
                                // found, then 9 when imp.l is set, else 6. For example, imp.p with
                                // product params gives 17 even if a package name exists.
                                val callType = if (imp.p && !subsUpdateDetailsList.toList().isEmpty()) {
                                        17
                                    } else if (imp.n && hasSkuPackageName) {
                                        15
                                } else if (imp.l) {
                                    9
                                    } else {
                                    6
                                }

                                // failureLogCode is logged only when an error comes back without a
                                // bundle; 23 is used when a bundle arrives with an error code.
                                failureLogCode = 78
                                future = imp.i(s_2(
                                imp,
                                    callType,
                                    oProductId,
                                    oProductType,
                                    flowParams,
                                    extraParams
                                ), 5000L, null, imp.c)

                            } else {
                                failureLogCode = 80
                                future = imp.i(s0_2(
                                imp,
                                oProductId, oProductType), 5000L, null, imp.c)
                            }
                            // A null future is reported as b_2.j with log code 25.
                            if (future == null) {
                                val serviceError = com.android.billingclient.api.b_2.j
                                imp.j(
                                    i5.z_2.a(
                                        25,
                                        2,
                                        serviceError
                                    )
                                )
                                imp.e(serviceError)
                                return
                            }

                            try {
                                // This blocks the calling thread for at most 5000 ms while waiting
                                // for the bundle.
                                val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                val responseCode = zzb.zzb(buyIntentBundle, "BillingClient")
                                val debugMessage = zzb.zzg(
                                    buyIntentBundle,
                                    "BillingClient"
                                )
                                // A non-zero code is turned into a result carrying the bundle's
                                // debug message.
                                if (responseCode != 0) {
                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                    val reason = com.android.billingclient.api.b_2.a(
                                        responseCode,
                                        debugMessage
                                    )
                                    imp.j(
                                        i5.z_2.a(
                                            if (buyIntentBundle != null) 23 else failureLogCode,
                                            2,
                                            reason
                                        )
                                    )
                                    imp.e(reason)
                                    return
                                }
                                // Only a zero response code gets here. The PendingIntent from the
                                // bundle is passed to ProxyBillingActivity, which is started from
                                // the given activity.
                                val proxyIntent = Intent(
                                    activity,
                                    ProxyBillingActivity::class.java
                                )
                                proxyIntent.putExtra(
                                    "BUY_INTENT",
                                    buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT")
                                )
                                activity.startActivity(proxyIntent)
                            } catch (e: TimeoutException) {
                                // Timeouts and cancellations both report b_2.k with log code 4,
                                // and any other exception reports b_2.j with code 5. The two
                                // specific catches must stay above the Exception catch, or it
                                // would take them.
                                zzb.zzl(
                                    "BillingClient",
                                    "Time out while launching billing flow. Try to reconnect",
                                    e
                                )
                                val timeoutReason =
                                    com.android.billingclient.api.b_2.k
                                imp.j(
                                    i5.z_2.a(
                                        4,
                                        2,
                                        timeoutReason
                                    )
                                )
                                imp.e(timeoutReason)
                                return
                            } catch (e: CancellationException) {
                                zzb.zzl(
                                    "BillingClient",
                                    "Time out while launching billing flow. Try to reconnect",
                                    e
                                )
                                val cancelReason = com.android.billingclient.api.b_2.k
                                imp.j(
                                    i5.z_2.a(
                                        4,
                                        2,
                                        cancelReason
                                    )
                                )
                                imp.e(cancelReason)
                                return
                            } catch (e: Exception) {
                                zzb.zzl(
                                    "BillingClient",
                                    "Exception while launching billing flow. Try to reconnect",
                                    e
                                )
                                val exceptionReason = com.android.billingclient.api.b_2.j
                                imp.j(
                                    i5.z_2.a(
                                        5,
                                        2,
                                        exceptionReason
                                    )
                                )
                                imp.e(exceptionReason)
                                return
                            }
                            // Result of a successful launch; not used here.
                            val successResult = com.android.billingclient.api.b_2.i
                        }
                    }
                }
            } else {
                // With imp.d or imp.d.b null, only a log entry with b_2.q is made, and imp.e is
                // not called.
                imp.j(
                    i5.z_2.a(
                        12,
                        2,
                        com.android.billingclient.api.b_2.q
                    )
                )
            }
        }

    }



}
