/*
 * Filters currencies as the search text changes. Each change cancels the previous job, then scans
 * every Currency value on the IO dispatcher and collects those whose lowercased display name plus
 * lowercased code contains the lowercased query. The collected list goes to ErrorFilterHandler
 * together with the adapter and binding. filterJob is the only state kept between calls.
 */
package app.dialogs

import android.app.Activity
import android.util.Log
import androidx.appcompat.widget.SearchView
import app.currency2.CurrencyAdapter
import model.Currency
import app.ui.binding.CardSearchBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CurrencySearchListener(
    private val activity: Activity,
    private val adapter: CurrencyAdapter,
    private val currencyLazy: Lazy<CardSearchBinding>
) : SearchView.OnQueryTextListener {

    private var filterJob: Job? = null

    override fun onQueryTextChange(newText: String?): Boolean {
        val searchText = newText.toString()
        val binding = currencyLazy.value
        val filtered = ArrayList<Currency>()

        val all = Currency.values().toList()

        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            for (currency in all) {
                ensureActive()
                Log.d("InputTxt", searchText)
                val localizedLower = currency.displayName(activity).lowercase(Locale.US)
                val codeLowerString = currency.code.lowercase(Locale.US)
                // No separator joins the two parts, so "Euro" + "EUR" gives "euroeur", which the
                // query "roe" matches.
                val combined = localizedLower + codeLowerString
                if (combined.contains(searchText.lowercase(Locale.US), ignoreCase = false)) {
                    filtered.add(currency)
                }
            }
        }
        // invokeOnCompletion fires both on normal completion and on cancellation, so a job stopped
        // by a newer query still calls its handler.
        filterJob?.invokeOnCompletion(
            ErrorFilterHandler(
                results = filtered,
                adapter = adapter,
                binding = binding
            )
        )
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false
}
