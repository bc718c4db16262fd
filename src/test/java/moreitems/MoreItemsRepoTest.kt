/*
 * Checks MoreItemsRepo over the favorites database the provider builds: FavoriteEntity rows are
 * inserted through the repo's DAO, then found and deleted by their resource id, while getAllData's
 * LiveData is read with await to see the list after each change.
 */
package moreitems

import org.robolectric.RuntimeEnvironment
import app.currency.FavoriteDatabaseProvider
import app.favorite.data.FavoriteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await

@RunWith(RobolectricTestRunner::class)
class MoreItemsRepoTest {

    @Test
    fun favoritesAreFoundAndDeletedByResourceId() = runBlocking {
        val repo = MoreItemsRepo(FavoriteDatabaseProvider.provideFavoriteDatabase(RuntimeEnvironment.getApplication()).favoriteDao())
        val dao = repo.favoriteDao
        // Room by default refuses database work on the main thread, so the direct DAO calls run on
        // IO.
        withContext(Dispatchers.IO) {
            // Id 0 leaves the key to the table; the last field is the resource id that getFavorite
            // and delete look up.
            dao.insert(FavoriteEntity(0, "BMI", 11))
            dao.insert(FavoriteEntity(0, "Tip", 22))
            assertEquals("Tip", dao.getFavorite(22)!!.name)
        }
        assertEquals(listOf("BMI", "Tip"), repo.getAllData().await { it.size == 2 }.map { it.name })
        withContext(Dispatchers.IO) {
            dao.delete(22)
            assertNull(dao.getFavorite(22))
        }
        // Only BMI's row, resource id 11, is left.
        assertEquals(listOf(11), repo.getAllData().await { it.size == 1 }.map { it.nameResourceId })
    }
}
