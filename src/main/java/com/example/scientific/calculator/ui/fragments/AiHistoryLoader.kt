/*
 * A no-argument callback that starts a bulk deletion in the image view model. The work is launched
 * in the view model's own scope, so it is tied to that view model's lifetime rather than to the
 * fragment's view.
 */
package com.example.scientific.calculator.ui.fragments

import androidx.lifecycle.viewModelScope
import app.util2.runWithDefaults
import image.viewmodel.deleteAllDataCoroutine
import kotlinx.coroutines.Dispatchers

internal class AiHistoryLoader(
    private val fragment: AiHistoryFragment
) : () -> Unit {
    /**
     * Runs deleteAllDataCoroutine on Dispatchers.IO in the image view model's scope.
     */
    override fun invoke() {
        val idx = AiHistoryFragment.DEFAULT_INDEX
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.runWithDefaults(
            Dispatchers.IO
        ) { deleteAllDataCoroutine(viewModel) }
    }
}
