/*
 * Drives CurrencyRepository.getCurrencyData against a LocalServer started for each test, with the
 * Retrofit service and Room DAO built by the same providers the app uses. start sets the
 * stub.server.url property to the server's address before provideCdnRetrofit runs, and stop clears
 * it again. fetch runs the call on an IO coroutine and idles the main looper until it ends,
 * returning the callback's rate object and date, or null if no callback came. The tests check a
 * fetched date and rate, and that both an unknown code and a stopped server end without any
 * callback.
 */
package currency

import android.os.Looper
import api.CurrencyApiService
import app.currency.CdnRetrofitProvider
import app.currency.CurrencyDatabaseProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repository as DI builds it, over the CDN service pointed at the local server in stubs/. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CurrencyRepositoryTest {
    private lateinit var server: LocalServer
    private lateinit var repository: CurrencyRepository

    @Before
    fun start() {
        // Port 0 lets the system pick a free port; baseUrl then reports the one chosen.
        server = LocalServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        val dao = CurrencyDatabaseProvider.provideCurrencyDatabase(RuntimeEnvironment.getApplication()).getCurrencyDao()
        repository = CurrencyRepository(CdnRetrofitProvider.provideCdnRetrofit().create(CurrencyApiService::class.java), dao)
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so a later test cannot build a service aimed at this stopped server.
        System.clearProperty("stub.server.url")
    }

    private fun fetch(code: String): Pair<JsonObject?, String>? {
        var result: Pair<JsonObject?, String>? = null
        // The callback stores the rates (null on a failed Result) with the date, so result stays
        // null only when the callback never runs.
        val job = GlobalScope.launch(Dispatchers.IO) { repository.getCurrencyData(code) { r, d -> result = r.getOrNull() to d } }
        val end = System.currentTimeMillis() + 5000
        // The 5-second bound turns a call that never ends into a null result instead of a hung
        // test.
        while (!job.isCompleted && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun fetchesAndConverts() {
        val (rates, date) = fetch("usd")!!
        assertEquals("2026-03-02", date)
        // 100 USD in JPY, as the converter multiplies the amount by the rate
        assertEquals(100 * 161.94 / 1.0815, 100 * rates!!.get("jpy").asDouble, 1e-6)
    }

    @Test
    fun unknownCodeAndServerDownGiveNoCallback() {
        // Null here means no callback at all, not a callback carrying a failure.
        assertNull(fetch("xyz"))
        server.stop()
        assertNull(fetch("usd"))
    }
}
