/*
 * Exercises the history database as HistoryDatabaseProvider builds it: the expression history
 * through HistoryRepository and the AI history through secondaryDao. Expression rows are keyed by
 * expression, so inserting one again replaces it, and getAllHistory lists them newest date first
 * through LiveData read with await. AI rows get rising ids and come back newest first from a Flow.
 * The last test writes a version-1 database file by hand, then opens it through the provider, so
 * Room must upgrade the AI table while keeping the rows of both tables.
 */
package history

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.currency.HistoryDatabaseProvider
import app.history.AIHistory
import com.example.scientific.calculator.modules.history.domain.History
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun historyIsNewestFirstKeyedByExpressionAndDeletedOneByOne() = runBlocking {
        val repository = HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(context))
        repository.insert(History(date = 1_000, expression = "1+1", result = "2"))
        repository.insert(History(date = 3_000, expression = "2*3", result = "6"))
        repository.insert(History(date = 2_000, expression = "9-4", result = "5"))
        // the same expression again replaces its row and moves it to its new date
        repository.insert(History(date = 4_000, expression = "1+1", result = "2"))
        // A size of 3 alone would already pass after the third insert, so the date check waits
        // until the replacement row is seen.
        val rows = repository.getAllHistory().await { it.size == 3 && it[0].date == 4_000L }
        // Dates 4000, 3000, 2000: 1+1 now sits first under its new date.
        assertEquals(listOf("1+1", "2*3", "9-4"), rows.map { it.expression })

        // Rows are deleted by expression, the table's key.
        repository.deleteOne("2*3")
        assertEquals(listOf("1+1", "9-4"), repository.getAllHistory().await { it.size == 2 }.map { it.expression })
        repository.database.close()
    }

    @Test
    fun aiHistoryRoundTripsDatesAndClears() = runBlocking {
        val dao = HistoryDatabaseProvider.provideHistoryDatabase(context).secondaryDao()
        dao.insert(AIHistory(imagePath = "/a.png", responseText = "x = 2", date = Date(1_000)))
        dao.insert(AIHistory(imagePath = "/b.png", responseText = "y = 3", date = Date(2_000)))
        val rows = dao.getAll().first()
        // Newest date first, and both Date values come back as written.
        assertEquals(listOf(Date(2_000), Date(1_000)), rows.map { it.date })
        // The table assigns the ids, rising with each insert: the older row, at index 1, holds the
        // smaller id.
        assertTrue(rows[1].id > 0 && rows[0].id > rows[1].id)
        dao.clear()
        assertEquals(0, dao.getAll().first().size)
    }

    @Test
    fun upgradesVersionOneAiHistoryTable() = runBlocking {
        // The file takes the database name the provider opens, so the provider finds this old file
        // instead of creating a new one.
        val file = context.getDatabasePath("calculators-nimbus-db.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `history` (`expression` TEXT NOT NULL, `result` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`expression`))")
            // The version-1 AIHistory table has only id and imagePath, with no responseText or
            // date.
            execSQL("CREATE TABLE `AIHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagePath` TEXT NOT NULL)")
            execSQL("INSERT INTO history VALUES ('5+5', '10', 7)")
            execSQL("INSERT INTO AIHistory VALUES (1, '/old.png')")
            // Setting the version marks the file as schema 1, so Room runs its upgrade from 1 when
            // the provider opens it.
            version = 1
            close()
        }
        val repository = HistoryRepository(HistoryDatabaseProvider.provideHistoryDatabase(context))
        // This insert writes responseText and date, which works only once the upgrade has added
        // those columns.
        repository.database.secondaryDao().insert(AIHistory(imagePath = "/c.png", responseText = "z", date = Date(5)))
        // The old row lived through the upgrade and sorts after the new row dated 5 ms.
        assertEquals(listOf("/c.png", "/old.png"), repository.database.secondaryDao().getAll().first().map { it.imagePath })
        // The history row written before the upgrade is still there.
        assertEquals("10", repository.getAllHistory().await().single().result)
    }
}
