/*
 * Wraps the favorites DAO and runs its favorites query on the IO dispatcher.
 */
package moreitems

import app.favorite.data.FavoriteDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoreItemsRepo(val favoriteDao: FavoriteDao) {

    suspend fun getAllData() = withContext(Dispatchers.IO) { favoriteDao.getFavorites() }
}
