/*
 * Connects the UI to CurrencyRepository and publishes the Currency enum values and the stored
 * CurrencyItem list as LiveData. It starts rate fetches and passes inserts and deletes to the DAO
 * inside viewModelScope, so that work is cancelled when the ViewModel is cleared.
 * fetchCurrencyData stores the parsed rates in currencyData before calling onResult, so the caller
 * can read them there.
 */
package currency

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Currency

class CurrencyViewModel(val repository: CurrencyRepository) : ViewModel() {

    /**
     * Null until a fetch succeeds; it then holds the rates object found under the requested code.
     */
    var currencyData: JsonObject? = null
        private set
    private val mutableCurrencyCodes = MutableLiveData<List<Currency>>()
    val currencyCodes: LiveData<List<Currency>> = mutableCurrencyCodes
    val currencyEntities: LiveData<List<CurrencyItem>> = repository.currencies

    init {
        MutableLiveData<List<Currency>>()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, where LiveData.value may be set
            // directly.
            mutableCurrencyCodes.value = Currency.values().toList()
        }
    }
    // Fetch currency rates data
    fun fetchCurrencyData(currencyCode: String, onResult: (String) -> Unit) {
       viewModelScope.launch(Dispatchers.IO) {
           Log.d("CurrencyListttt", "currencyCode1:" + currencyCode + " ")
           // The string handed on to onResult is the response's "date" field, delivered on the
           // main dispatcher by the repository.
           repository.getCurrencyData(currencyCode) { result, callBackCurrencyCode ->
            this@CurrencyViewModel.currencyData = result.getOrNull()
               onResult(callBackCurrencyCode)
        }
       }
    }

    fun insert(currencyEntity: CurrencyItem) {
        viewModelScope.launch { repository.currencyDao.insertCurrency(currencyEntity) }
    }

    fun delete(currencyEntity: CurrencyItem) {
        viewModelScope.launch { repository.currencyDao.deleteCurrency(currencyEntity) }
    }

    fun deleteByCode(currencyEntity: CurrencyItem) {
        // Only the item's currencyCode reaches the DAO, not the whole entity.
        viewModelScope.launch { repository.currencyDao.deleteByCurrencyCode(currencyEntity.currencyCode) }
    }
}
