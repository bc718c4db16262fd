/*
 * Runs the top-level aiPromptCoroutine, getAllHistoryRecordCoroutine and deleteAllDataCoroutine
 * against one ImageViewModel over a real history database, checking that a saved AI answer appears
 * in historyRecords with its image path and text, and that clearing empties it.
 */
package image.viewmodel

import app.currency.HistoryDatabaseProvider
import history.HistoryRepository
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.await

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ImageViewModelTest {

    @Test
    fun aiAnswersAreSavedListedAndCleared() = runBlocking {
        val viewModel = ImageViewModel(HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(RuntimeEnvironment.getApplication())))
        aiPromptCoroutine("/picked.png", "x = 2", viewModel)
        // The listing runs on its own IO coroutine; the test reads its effect through
        // historyRecords and cancels it at the end instead of joining it.
        val listing = GlobalScope.launch(Dispatchers.IO) { getAllHistoryRecordCoroutine(viewModel) }
        val row = viewModel.historyRecords.await { it.isNotEmpty() }.single()
        assertEquals("/picked.png" to "x = 2", row.imagePath to row.responseText)
        deleteAllDataCoroutine(viewModel)
        // await throws if historyRecords is not seen empty within its time limit.
        viewModel.historyRecords.await { it.isEmpty() }
        listing.cancel()
    }
}
