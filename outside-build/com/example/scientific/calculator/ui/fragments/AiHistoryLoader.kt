package com.example.scientific.calculator.ui.fragments

import androidx.activity.s_2
import app.util2.CommonUtils
import image.viewmodel.DeleteAllDataCoroutine
import kotlinx.coroutines.Dispatchers

internal class AiHistoryLoader(
    private val fragment: AiHistoryFragment
) : () -> Unit {
    /**
     * Runs DeleteAllDataCoroutine on Dispatchers.IO in the scope from s_2.e on the image view
     * model.
     */
    override fun invoke() {
        val idx = AiHistoryFragment.index
        val viewModel = fragment.getImageViewModel()
        CommonUtils.runWithDefaults(
            s_2.e(viewModel),
            Dispatchers.IO,
            job = DeleteAllDataCoroutine(viewModel, null)
        )
    }
}
