/*
 * Coroutine body that requests rates for the converter's current base currency and passes
 * BaseRatesResultHandler, so the screen updates when the data arrives.
 */
package app.ui.base2

import app.ui.binding.SearchScreenBinding
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class FetchBaseRatesCoroutine(
    private val converter: CurrencyConverterNew,
    private val binding: SearchScreenBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The code is lower-cased, the same form CurrencySelectionHandler saves and fetches with.
        val base = converter.currencyCodeFrom.lowercase(Locale.ROOT)
        val resultHandler = BaseRatesResultHandler(converter, binding)
        converter.dataViewModel.fetchCurrencyData(base, resultHandler)
    }
}
