/*
 * Wraps the feedback POST: issue and option become a two-key map body, sent asynchronously to the
 * given callback.
 */
package api

import retrofit2.Callback

/**
 * Repository over the app's own API, handed to the feedback view model.
 */
class ApiRepository(private val api: RetrofitApi) {

    fun submitFeedback(issue: String, option: String, callback: Callback<Void>) {
        api.submitFeedback(mapOf("issue" to issue, "option" to option)).enqueue(callback)
    }
}
