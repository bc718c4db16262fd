package app.ui.base2

import androidx.lifecycle.ViewModel
import api.ApiRepository

/**
 * feedbackRepo is a bare parameter, not a property, so it is never stored.
 */
class FeedbackViewModel(feedbackRepo: ApiRepository) : ViewModel() {
}
