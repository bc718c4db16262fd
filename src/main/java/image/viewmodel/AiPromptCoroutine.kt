/*
 * Saves one prompt and its model name through `secondaryDao`, stamped with the current time,
 * suspending until the insert returns.
 */
package image.viewmodel

import app.history.AIHistory
import java.util.Date

suspend fun aiPromptCoroutine(prompt: String, modelName: String, viewModel: ImageViewModel) {
    val aiHistory = AIHistory(0, prompt, modelName, Date())
    viewModel.repository.database.secondaryDao().insert(aiHistory)
}
