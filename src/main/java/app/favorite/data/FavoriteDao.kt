/*
 * Room access to the favorites table: an observable list sorted by name, lookup and delete by id,
 * and an insert that ignores conflicts.
 */
package app.favorite.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao interface FavoriteDao {

    @Query("SELECT * FROM favorites ORDER BY name ASC") // asc is default
    fun getFavorites(): LiveData<List<FavoriteEntity>>

    @Query("SELECT * FROM favorites WHERE id = :id")
    fun getFavorite(id: Int): FavoriteEntity?

    @Query("DELETE FROM favorites WHERE id = :id")
    fun delete(id: Int?)

    /**
     * With IGNORE, a row whose Id or unique name already exists is skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(favorite: FavoriteEntity)
}
