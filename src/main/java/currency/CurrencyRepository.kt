/*
 * Fetches exchange-rate JSON for one currency code through a Retrofit service and exposes the
 * stored currency list from the DAO as LiveData. getCurrencyData makes the blocking call on the IO
 * dispatcher, parses the body with Gson, and takes the object under the requested code plus the
 * top-level "date" string. It hands both to the caller's callback on the main dispatcher. An
 * unsuccessful HTTP status sends the same request once more through getFallbackCurrencyData, which
 * parses and delivers the result the same way.
 */
package currency

import android.util.Log
import androidx.lifecycle.LiveData
import api.CurrencyApiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.currency.data.CurrencyDao
import com.example.scientific.calculator.modules.currencymodule.model.CurrencyItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import app.dialogs.AppUtils

class CurrencyRepository(val currencyApiService: CurrencyApiService, val currencyDao: CurrencyDao)  {
    /**
     * Overwritten by every call to getCurrencyData, so it holds only the newest first-attempt
     * response.
     */
    var latestResponse: Response<ResponseBody>? = null
    var previousResponse: Response<ResponseBody>? = null
        /**
         * Comes straight from the DAO query, so observers see database changes without calling the
         * repository again.
         */
        val currencies: LiveData<List<CurrencyItem>> = currencyDao.getAllCurrencies()

    suspend fun getCurrencyData(
        currencyCode: String,
        callback: suspend (Result<JsonObject>, String) -> Unit
    ) = withContext(Dispatchers.IO) {
        try {
            Log.d("Currency", "getCurrencyData: " + AppUtils.getCurrencyApiVersion() + ", " + currencyCode)
            // execute() blocks the current thread, which is why the whole body runs under
            // Dispatchers.IO.
            latestResponse = currencyApiService.getCurrencyData(AppUtils.getCurrencyApiVersion(), currencyCode).execute()
            if (latestResponse?.isSuccessful == true) {
                val jsonString = latestResponse?.body()?.string()
                if (jsonString != null) {
                    val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)
                    // Gson returns null when the key is missing, and that null is still wrapped in
                    // Result.success.
                    val currencyData = jsonObject.getAsJsonObject(currencyCode)
                    // A missing "date" key throws here and lands in the catch below, so the
                    // callback is never invoked.
                    val date = jsonObject.get("date").asString
                    // The result is delivered on the main thread
                    withContext(Dispatchers.Main) {
                        callback(Result.success(currencyData), date)
                    }
                    Log.d("CurrencyListttt", "onResponse:" + currencyData + " ")
                    Log.d("getDate---", "date:" + date + " ")
                } else {
                    Log.d("currencyResponse**", "jsonString is null")
                }
            } else {
                Log.d("currencyResponse**", "Failed to fetch data")
                // The retry uses the same API version and currency code as the first attempt.
                getFallbackCurrencyData(currencyCode, callback)
                Unit
            }
        } catch (e: Exception) {
            // Exceptions from both attempts end here and are only logged; the caller gets no
            // callback.
            Log.d("currencyResponse**", e.toString())
        }
    }

    // Second attempt when the first request was not successful
    private suspend fun getFallbackCurrencyData(
        currencyCode: String,
        callback: suspend (Result<JsonObject>, String) -> Unit
    ) = withContext(Dispatchers.IO) {
        // The status is not checked here; Retrofit's body() is null for unsuccessful responses, so
        // nothing is delivered in that case.
        previousResponse = currencyApiService.getCurrencyData(AppUtils.getCurrencyApiVersion(), currencyCode).execute()
        val jsonString = previousResponse?.body()?.string()
        if (jsonString != null) {
            val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)
            val currencyData = jsonObject.getAsJsonObject(currencyCode)
            val date = jsonObject.get("date").asString
            withContext(Dispatchers.Main) {
                callback(Result.success(currencyData), date)
            }
        }
    }
}
