/*
 * Pushes every emitted history list into `historyRecords` with `postValue`, which may be called
 * from any thread; lists posted in quick succession may reach observers only as the latest one.
 */
package image.viewmodel

import app.history.AIHistory
import kotlinx.coroutines.flow.FlowCollector

class HistoryRecordCollector(private val viewModel: ImageViewModel) : FlowCollector<List<AIHistory>> {
    override suspend fun emit(value: List<AIHistory>) {
        viewModel.historyRecords.postValue(value)
    }
}
