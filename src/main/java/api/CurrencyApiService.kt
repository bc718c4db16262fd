/*
 * Retrofit declaration of the rates request. It returns the raw ResponseBody, so the caller parses
 * the JSON itself and must close the body.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Currency rates on the CDN. The answer is JSON: the rates from [code] to every other lowercase
 * code under the key [code], next to a "date" field. [version] is "latest" or a date (yyyy-MM-dd).
 */
interface CurrencyApiService {
    /**
     * Both values are inserted into the URL path as segments.
     */
    @GET("@fawazahmed0/currency-api@{version}/v1/currencies/{code}.json")
    fun getCurrencyData(@Path("version") version: String, @Path("code") code: String): Call<ResponseBody>
}
