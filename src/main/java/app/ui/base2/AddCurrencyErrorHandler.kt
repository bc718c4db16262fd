/*
 * Error callback that ignores the throwable it gets and launches AddCurrencyCoroutine on the main
 * dispatcher with the stored currency list and AddCurrencyList.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.AddCurrencyList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Currency

class AddCurrencyErrorHandler(
    private val currencyList: ArrayList<Currency>,
    private val addCurrencyList: AddCurrencyList,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Each call builds a fresh scope with its own job, and a null error takes the same path.
        CoroutineScope(Dispatchers.Main).launch(block = AddCurrencyCoroutine(currencyList, addCurrencyList))
    }
}
