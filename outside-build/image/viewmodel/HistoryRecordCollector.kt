package image.viewmodel

import app.history.AiHistory
import stream.ValueCollector

class HistoryRecordCollector(private val viewModel: ImageViewModel) : ValueCollector<List<AiHistory>> {
    /**
     * Called once per emission with the whole current list of records.
     */
    override suspend fun emit(value: List<AiHistory>) {
        viewModel.historyRecords.j(value)
    }
}
