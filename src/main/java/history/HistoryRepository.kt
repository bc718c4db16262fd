/*
 * Calls on this repository go straight to the database's historyDao. On insert, a History becomes
 * a HistoryEntity built from its expression, result and date.
 */
package history

import androidx.lifecycle.LiveData
import com.example.scientific.calculator.modules.history.db.HistoryDatabase
import com.example.scientific.calculator.modules.history.db.HistoryEntity
import com.example.scientific.calculator.modules.history.domain.History

/**
 * Calculation history over HistoryDatabase; the AI history is read through database.secondaryDao().
 */
class HistoryRepository(val database: HistoryDatabase) {

    fun getAllHistory(): LiveData<List<History>> = database.historyDao().getAll()

    /**
     * Only expression, result and date go into the entity. The DAO call suspends, so callers must
     * run it from a coroutine.
     */
    suspend fun insert(history: History) =
        database.historyDao().insert(HistoryEntity(history.expression, history.result, history.date))

    suspend fun deleteOne(expression: String) = database.historyDao().delete(expression)

    suspend fun deleteAll() = database.historyDao().deleteAll()
}
