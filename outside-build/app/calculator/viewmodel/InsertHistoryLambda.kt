package app.calculator.viewmodel

import app.calculator.data.HistoryRecord

/**
 * Suspends until the repository insert returns, so call it from a coroutine.
 */
suspend fun insertHistoryLambda(viewModel: MainViewModel, historyEntry: HistoryRecord) {
    viewModel.historyRepository.insert(historyEntry)
}
