package app.ui.base2

import api.ApiRepository
import api.RetrofitApi
import app.currency.ApiRetrofitProvider
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Feedback as the feedback screen sends it: view model, API repository, Retrofit API, local server. */
class FeedbackViewModelTest {
    @Test
    fun submittedFeedbackIsStoredByTheServer() {
        val server = LocalServer.start(0)
        System.setProperty("stub.server.url", server.baseUrl())
        try {
            val api = ApiRetrofitProvider.provideApiRetrofit().create(RetrofitApi::class.java)
            val answer = CompletableFuture<Response<Void>>()
            FeedbackViewModel(ApiRepository(api)).submitFeedback("2+2 gives 5", "Wrong results", object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    answer.complete(response)
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    answer.completeExceptionally(t)
                }
            })
            assertTrue(answer.get(5, TimeUnit.SECONDS).isSuccessful)
            val stored = server.feedback().single()
            assertEquals("2+2 gives 5", stored.get("issue").asString)
            assertEquals("Wrong results", stored.get("option").asString)
        } finally {
            server.stop()
            System.clearProperty("stub.server.url")
        }
    }
}
