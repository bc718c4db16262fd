/*
 * Opens the currency database through its provider and takes its DAO through the seeded rows, an
 * insert checked by count, and deletes by code and by entity. Each list read is awaited until it
 * has the expected size, so every step sees the writes before it. The database is closed at the
 * end.
 */
package app.currency

import org.robolectric.RuntimeEnvironment
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await

@RunWith(RobolectricTestRunner::class)
class CurrencyDatabaseTest {

    @Test
    fun seedsDefaultsThenAddsCountsAndDeletesByCodeAndById() = runBlocking {
        val db = CurrencyDatabaseProvider.provideCurrencyDatabase(RuntimeEnvironment.getApplication())
        val dao = db.getCurrencyDao()
        // the create callback seeds four currencies in list order
        val seeded = dao.getAllCurrencies().await { it.size == 4 }
        assertEquals(listOf("EUR", "GBP", "JPY", "AUD"), seeded.map { it.currencyCode })

        dao.insertCurrency(CurrencyItem(currencyCode = "USD", currencyName = "US dollar", exchangeRate = 1.0))
        // The count is 1 for the code just inserted and 0 for a code never stored.
        assertEquals(1, dao.countByCurrencyCode("USD"))
        assertEquals(0, dao.countByCurrencyCode("CHF"))

        dao.deleteByCurrencyCode("GBP")
        val euro = dao.getAllCurrencies().await { it.size == 4 }.first { it.currencyCode == "EUR" }
        dao.deleteCurrency(euro.copy(currencyName = "ignored"))  // matched by id alone
        val left = dao.getAllCurrencies().await { it.size == 3 }
        // After GBP and EUR are removed, the remaining rows keep their insertion order, with the
        // inserted USD last and its rate of 1.0 kept.
        assertEquals(listOf("JPY", "AUD", "USD"), left.map { it.currencyCode })
        assertEquals(1.0, left.last().exchangeRate, 0.0)
        db.close()
    }
}
