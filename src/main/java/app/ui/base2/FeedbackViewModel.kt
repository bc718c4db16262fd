package app.ui.base2

import androidx.lifecycle.ViewModel
import api.ApiRepository
import retrofit2.Callback

class FeedbackViewModel(private val feedbackRepo: ApiRepository) : ViewModel() {

    /** Sends the issue text and the chosen option; [callback] gets the server's answer. */
    fun submitFeedback(issue: String, option: String, callback: Callback<Void>) =
        feedbackRepo.submitFeedback(issue, option, callback)
}
