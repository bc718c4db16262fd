package currency

import android.os.Looper
import api.CurrencyApiService
import app.currency.CdnRetrofitProvider
import app.currency.CurrencyDatabaseProvider
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The view model the converter screen fetches through, over the local rates server in stubs/. */
@RunWith(RobolectricTestRunner::class)
class CurrencyViewModelTest {
    private val server = LocalServer.start(0).also { System.setProperty("stub.server.url", it.baseUrl()) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("stub.server.url")
    }

    @Test
    fun fetchKeepsTheBaseRatesTheScreenConvertsWith() {
        val dao = CurrencyDatabaseProvider.provideCurrencyDatabase(RuntimeEnvironment.getApplication()).getCurrencyDao()
        val viewModel = CurrencyViewModel(CurrencyRepository(CdnRetrofitProvider.provideCdnRetrofit().create(CurrencyApiService::class.java), dao))
        var date: String? = null
        viewModel.fetchCurrencyData("gbp") { date = it }
        val end = System.currentTimeMillis() + 5000
        while (date == null && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2026-03-02", date)
        // CurrencyConverterNew.updateRates: amount × the base currency's rate of each listed code
        assertEquals(2 * 1.0815 / 0.8549, 2 * viewModel.currencyData!!.get("usd").asDouble, 1e-6)
    }
}
