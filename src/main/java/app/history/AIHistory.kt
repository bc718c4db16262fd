/*
 * Room entity storing one AI response, its image path and timestamp in ai_history.
 */
package app.history

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "ai_history")
data class AIHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val imagePath: String,
    val responseText: String,
    val date: Date
)
