package api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's own API, created from ApiRetrofitProvider's client.
 */
interface RetrofitApi {
    /** Stores one feedback: {"issue": text, "option": chosen option}. */
    @POST("feedback")
    fun submitFeedback(@Body feedback: Map<String, String>): Call<Void>
}
