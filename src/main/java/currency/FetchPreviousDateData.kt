/*
 * Fetches currency data for a given date on Dispatchers.IO and reports it to a callback on
 * Dispatchers.Main. The response is stored in repository.previousResponse. On success the body is
 * parsed with Gson and the object under the requested date key is returned. A failed response or
 * any exception gives a failure with an empty date.
 */
package currency

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPreviousDateData(repository: CurrencyRepository,previousDate:String,callback: suspend (Result<JsonObject>,String) -> Unit) {
    withContext(Dispatchers.IO) {
        try {
            val date = previousDate
            // execute() runs the request synchronously, so it stays inside the IO context.
            repository.previousResponse= repository.currencyApiService.getCurrencyData("latest", date).execute()
            if(repository.previousResponse?.isSuccessful == true){
                val response = (repository.previousResponse)?.body()?.string()
                val jsonObj = Gson().fromJson(response, JsonObject::class.java)
                val ratesObject = jsonObj.getAsJsonObject(date) //rates
                // Shadows the parameter, so the callback gets the response's "date" field, not the
                // requested one.
                val previousDate = jsonObj.get("date").asString

                withContext(Dispatchers.Main) {
                    callback(Result.success(ratesObject),previousDate)
                }

                Log.d("CurrencyListttt", "onResponse:${ratesObject} ")

            }else{
                withContext(Dispatchers.Main) {
                    callback(Result.failure(Throwable("Failed to fetch data")),"")
                }

                Log.d("currencyResponse**", "Failed to fetch data")

            }


        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                callback(Result.failure(e),"")
            }

        }
    }
}
