package historydb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.scientific.calculator.modules.history.db.HistoryEntity
import com.example.scientific.calculator.modules.history.domain.History

/**
 * Calculation history in table `history`; HistoryDaoImpl is its Room code.
 */
@Dao
interface HistoryDao {
    /** Newest first, so rows of one day stand together for the date headers. */
    @Query("SELECT * FROM history ORDER BY date DESC")
    fun getAll(): LiveData<List<History>>

    /** The expression is the key: the same expression again replaces its row with the new date. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: HistoryEntity)

    @Query("DELETE FROM history WHERE expression = :expression")
    suspend fun delete(expression: String)

    @Query("DELETE FROM history")
    suspend fun deleteAll()
}
