/*
 * Calls `clear` on the same DAO that `aiPromptCoroutine` inserts history through, suspending until
 * it returns.
 */
package image.viewmodel

suspend fun deleteAllDataCoroutine(viewModel: ImageViewModel) {
    viewModel.repository.database.secondaryDao().clear()
}
