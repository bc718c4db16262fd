/*
 * Forwards one history entry to the view model's repository, suspending until insert returns.
 */
package app.calculator.viewmodel

import com.example.scientific.calculator.modules.history.domain.History

suspend fun insertHistoryLambda(viewModel: MainViewModel, historyEntry: History) {
    viewModel.historyRepository.insert(historyEntry)
}
