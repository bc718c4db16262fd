/*
 * Logs whether a rewarded ad reported success, under the LoadingFragment tag.
 */
package com.example.scientific.calculator.ui.fragments

import android.util.Log

object CropCompleteLogger : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        Log.d("LoadingFragment", "onCropImageComplete: $success")
    }
}
