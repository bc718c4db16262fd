package image.viewmodel

suspend fun getAllHistoryRecordCoroutine(viewModel: ImageViewModel) {
    // Suspends while getAll keeps emitting, and each emitted list goes to the collector.
    viewModel.repository.database.historyDao().getAll().collect(HistoryRecordCollector(viewModel))
}
