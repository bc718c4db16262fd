/*
 * Room DAO for ai_history that inserts rows while suspending, deletes every row, and streams all
 * rows newest first.
 */
package app.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AiHistoryDao {
    @Insert
    suspend fun insert(history: AIHistory)

    @Query("DELETE FROM ai_history")
    suspend fun clear()

    @Query("SELECT * FROM ai_history ORDER BY date DESC")
    fun getAll(): Flow<List<AIHistory>>
}
