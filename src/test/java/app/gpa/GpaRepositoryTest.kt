/*
 * Checks the database that GpaRepository exposes: two repositories built on one context share a
 * single instance, and the course DAO can insert, list, update, find by id and delete. Reads are
 * awaited until they show the expected change. The database is closed at the end, which is why
 * GpaViewModelTest clears CourseRoomDatabase.INSTANCE.
 */
package app.gpa

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.example.scientific.calculator.modules.gpa.database.CourseEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await

@RunWith(RobolectricTestRunner::class)
class GpaRepositoryTest {

    @Test
    fun coursesRoundTripThroughTheSharedDatabase() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val repository = GpaRepository(context)
        // assertSame requires the very same object, not an equal one.
        assertSame(repository.database, GpaRepository(context).database)
        val dao = repository.database.courseDao()
        dao.insert(CourseEntity(courseName = "Physics", courseCredit = 4, courseGrade = "A"))
        dao.insert(CourseEntity(courseName = "History", courseCredit = 2, courseGrade = "B+"))
        val courses = dao.getAll().await { it.size == 2 }
        // getAll returns the courses in insertion order.
        assertEquals(listOf("Physics", "History"), courses.map { it.courseName })

        val history = courses[1]
        dao.update(history.copy(courseCredit = 3, courseGrade = "A-"))
        // The read is awaited until the new credit shows, and the whole entity is then compared,
        // so the id and the name must be unchanged.
        assertEquals(history.copy(courseCredit = 3, courseGrade = "A-"), dao.getCourseById(history.id).await { it?.courseCredit == 3 })

        dao.delete(courses[0])
        // Without a predicate the first value is taken; a deleted id gives null.
        assertNull(dao.getCourseById(courses[0].id).await())
        assertEquals(listOf("History"), dao.getAll().await { it.size == 1 }.map { it.courseName })
        repository.database.close()
    }
}
