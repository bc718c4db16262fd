/*
 * Drives GpaViewModel through InsertCourseCoroutine, UpdateCourseCoroutine and
 * DeleteCourseCoroutine, which take the form text with the credit as a string and run when invoked
 * inside runBlocking. After each step the test waits on allCourses until the change shows.
 */
package app.gpa

import android.app.Application
import com.example.scientific.calculator.modules.gpa.database.CourseRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.await

@RunWith(RobolectricTestRunner::class)
class GpaViewModelTest {

    @Test
    fun coursesAreAddedEditedAndDeletedFromTheFormText(): Unit = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        // the shared instance outlives each test's application (another test closes it)
        CourseRoomDatabase.INSTANCE = null
        val viewModel = GpaViewModel(app, GpaRepository(app))
        // The credit text "4" becomes the Int 4.
        InsertCourseCoroutine(viewModel, "Physics", "4", "A")()
        // A credit that is not a number throws NumberFormatException out of the invocation, and no
        // row is added, since the next read expects exactly one course.
        assertThrows(NumberFormatException::class.java) { runBlocking { InsertCourseCoroutine(viewModel, "Art", "two", "B")() } }
        val added = viewModel.allCourses!!.await { it.size == 1 }.single()
        assertEquals(listOf("Physics", "4", "A"), listOf(added.courseName, "${added.courseCredit}", added.courseGrade))

        UpdateCourseCoroutine(viewModel, added.id, "Physics II", "3", "B+")()
        val edited = viewModel.allCourses!!.await { it.single().courseCredit == 3 }.single()
        // The expected value is copied from added, so the id must stay the same: the row is edited
        // in place.
        assertEquals(added.copy(courseName = "Physics II", courseCredit = 3, courseGrade = "B+"), edited)

        DeleteCourseCoroutine(edited, viewModel)()
        // The await itself is the assertion that the list empties.
        viewModel.allCourses!!.await { it.isEmpty() }
    }
}
