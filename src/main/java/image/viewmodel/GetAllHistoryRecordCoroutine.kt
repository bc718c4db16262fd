/*
 * Collects the DAO's `getAll` flow into HistoryRecordCollector, and suspends for as long as that
 * flow keeps emitting.
 */
package image.viewmodel

suspend fun getAllHistoryRecordCoroutine(viewModel: ImageViewModel) {
    viewModel.repository.database.secondaryDao().getAll().collect(HistoryRecordCollector(viewModel))
}
