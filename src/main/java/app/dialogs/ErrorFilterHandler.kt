/*
 * Accepts an optional throwable, does not read it, and launches FilterDataContinuation on the main
 * dispatcher. That coroutine pushes the current results to the currency adapter and updates the
 * empty-state text.
 */
package app.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Currency

class ErrorFilterHandler(
    private val results: java.util.ArrayList<Currency>,
    private val adapter: app.currency2.CurrencyAdapter,
    private val binding: app.ui.binding.CardSearchBinding
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        CoroutineScope(Dispatchers.Main).launch(
            block = FilterDataContinuation(results, adapter, binding)
        )
    }
}
