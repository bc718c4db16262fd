/*
 * Handles the result of a Retrofit call that has no response body by showing a toast on the given
 * feedback activity and then closing that activity.
 */
package com.example.scientific.calculator.ui.activities

import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.dialogs.AppUtils.showToast

class FeedbackCallback(private val activity: FeedbackActivity) :
    Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {

        // A throwable without a localized message falls back to empty toast text rather than null.
        val message = t.localizedMessage ?: ""
        showToast(activity, message)
        activity.finish()
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            val message = activity.getString(R.string.thank_you_for_your_feedback)
            showToast(activity, message)
            activity.finish()
        } else {
            val message = activity.getString(R.string.thank_you_for_your_feedback)
            showToast(activity, message)
            activity.finish()
        }
    }
}
