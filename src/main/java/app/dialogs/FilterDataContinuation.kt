/*
 * Runs as a coroutine body that submits the result list to the currency adapter and toggles the
 * nothing-found text. The text is shown when the list is empty and hidden otherwise. The scope
 * passed in is not used.
 */
package app.dialogs

import kotlinx.coroutines.CoroutineScope
import model.Currency

class FilterDataContinuation(
    private val results: java.util.ArrayList<Currency>,
    private val adapter: app.currency2.CurrencyAdapter,
    private val binding: app.ui.binding.CardSearchBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (results.isEmpty()) {
            results.clear()
            adapter.submitList(results)
            val c = binding.nothingFoundText
            AppUtils.show(c)
        } else {
            adapter.submitList(results)
            val c = binding.nothingFoundText
            AppUtils.hide(c)
        }
    }
}
