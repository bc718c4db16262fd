/*
 * Room row for the favorites table, keyed by Id, with a unique index on name.
 */
package app.favorite.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorites",
    indices = [(Index(value = ["name"], unique = true))]
)
data class FavoriteEntity(
    @PrimaryKey
    val Id: Long,
    val name: String,
    var nameResourceId: Int
) {
}
