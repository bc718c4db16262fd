/*
 * Filters a currency list by search text into a list the caller supplies. The caller reads that
 * list after invoke returns.
 */
package base

import androidx.fragment.app.Fragment
import java.util.Locale
import model.Currency

/**
 * Collects into result the currencies whose display name followed by their code contains the
 * search text, ignoring case; an empty search keeps them all.
 */
class FilterCurrencyCoroutine(
    private val currencyList: List<Currency>,
    private val fragment: Fragment,
    private val search: String,
    private val result: ArrayList<Currency>
) {
    suspend operator fun invoke() {
        // With the fragment detached there is no context for display names, so result is left
        // unchanged.
        val context = fragment.context ?: return
        val query = search.lowercase(Locale.US)
        for (currency in currencyList) {
            if ((currency.displayName(context) + currency.code).lowercase(Locale.US).contains(query)) {
                // Matches are only appended to result and never cleared here, so entries already
                // in it stay.
                result.add(currency)
            }
        }
    }
}
