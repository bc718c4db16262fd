/*
 * A suspend lambda that, when launched in a scope, submits the filtered result list to the
 * add-currency adapter.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.AddCurrencyList
import kotlinx.coroutines.CoroutineScope
import model.Currency

/**
 * Shows the filtered currencies in the add-currency list; the full list stays in currencyList.
 */
class AddCurrencyCoroutine(
    private val result: ArrayList<Currency>,
    private val addCurrencyList: AddCurrencyList
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused, and this body has no suspension point.
        addCurrencyList.currencyAdapter.submitList(result)
    }
}
