/*
 * Robolectric tests of BillingViewModel's purchase handling. They feed onPurchasesUpdated
 * hand-built purchases and read the is_premium preference it writes. Only an OK result for the
 * app's own product, in the purchased state and already acknowledged, sets premium. An
 * unacknowledged one triggers an acknowledgement, and its failure reaches onResultCallback as
 * false.
 */
package app.billing

import android.os.Looper
import app.dialogs.AppPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {

    private val prefs = AppPreferences(RuntimeEnvironment.getApplication())
    private val viewModel = BillingViewModel(RuntimeEnvironment.getApplication(), prefs)

    private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    /**
     * Purchase is built from its JSON form; the token is derived from the product, so each
     * purchase's token differs.
     */
    private fun purchase(product: String, state: Int, acknowledged: Boolean) = Purchase(
        """{"orderId":"GPA.1","packageName":"app","productId":"$product","purchaseTime":1,""" +
            """"purchaseState":$state,"purchaseToken":"token-$product","acknowledged":$acknowledged}""",
        "signature"
    )

    private fun premium() = prefs.getBoolean("is_premium", false)

    @Test
    fun withoutABillingServiceTheUserIsNotPremium() {
        // the start connects as SplashActivity does; no Play Store answers on this host
        viewModel.billingClient.startConnection(BillingStateListener(viewModel))
        // Idling lets the connection attempt finish; with no billing service the client never
        // becomes ready.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.billingClient.isReady)
        // assertNotEquals accepts isConnected being either unset or false.
        assertNotEquals(true, viewModel.isConnected.value)
        assertNull(viewModel.purchases.value)
        assertFalse(premium())
    }

    @Test
    fun anAcknowledgedPaidPurchaseOfTheAppsProductUnlocksPremium() {
        // State 1 is the paid state, and acknowledged true skips the acknowledgement step.
        val paid = purchase("remove_ads1", 1, acknowledged = true)
        viewModel.onPurchasesUpdated(ok, listOf(paid))

        assertEquals(listOf(paid), viewModel.purchases.value)
        assertTrue(premium())
    }

    @Test
    fun purchasesTheCodeRejectsLeavePremiumUnset() {
        val results = mutableListOf<Boolean>()
        viewModel.onResultCallback = { results.add(it) }
        val failed = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build()

        // a failed answer is ignored whatever it holds
        viewModel.onPurchasesUpdated(failed, listOf(purchase("annual_sub", 1, acknowledged = true)))
        // A failed result leaves purchases unset, even though its list is not empty.
        assertNull(viewModel.purchases.value)
        // another app's product, and a pending payment (state 4 in the store's JSON)
        viewModel.onPurchasesUpdated(ok, listOf(purchase("other_product", 1, acknowledged = true)))
        viewModel.onPurchasesUpdated(ok, listOf(purchase("annual_sub", 4, acknowledged = true)))
        assertFalse(premium())
        // Rejected purchases produce no result callback at all.
        assertTrue(results.isEmpty())

        // an unacknowledged purchase must be acknowledged first; with no store that fails
        viewModel.onPurchasesUpdated(ok, listOf(purchase("annual_sub", 1, acknowledged = false)))
        shadowOf(Looper.getMainLooper()).idle()
        // The acknowledgement fails asynchronously, so the false arrives only after the looper is
        // idled.
        assertEquals(listOf(false), results)
        assertFalse(premium())
    }
}
