/*
 * Tests CourseAdapter's two row styles on a laid-out RecyclerView. Type 1 prefixes the credit and
 * the grade with their labels, type 2 shows the bare grade, and both show the grade points derived
 * from the grade.
 */
package adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.scientific.calculator.modules.gpa.database.CourseEntity
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CourseAdapterTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val courses = listOf(
        CourseEntity(id = 1, courseName = "Physics", courseCredit = 3, courseGrade = "B+"),
        CourseEntity(id = 2, courseName = "Art", courseCredit = 2, courseGrade = "E")
    )

    /**
     * Builds a fresh list on each call, so each test binds the same two courses with its own view
     * type and click handler.
     */
    private fun rows(viewType: Int, onClick: (CourseEntity, View) -> Unit): List<View> {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = CourseAdapter(activity, courses, viewType, onClick)
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return courses.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun courseRowsShowGradePointsAndCreditsAndReportTheTappedCourse() {
        val tapped = mutableListOf<CourseEntity>()
        val rows = rows(1) { course, _ -> tapped += course }

        assertEquals("Physics", rows[0].text(R.id.courseName))
        // The label string and the number are joined directly, with no separator added.
        assertEquals(activity.getString(R.string.credit_hour) + 3, rows[0].text(R.id.courseCredit))
        assertEquals(activity.getString(R.string.grade_new) + "B+", rows[0].text(R.id.courseGrade))
        // Per these assertions, B+ scores 3.33, shown with two decimals, while a zero score shows
        // as 0.0.
        assertEquals("3.33", rows[0].text(R.id.courseGpa))
        // A grade outside the table scores nothing.
        assertEquals("0.0", rows[1].text(R.id.courseGpa))

        rows[1].performClick()
        // assertSame shows the adapter passes the very entity from the list, not an equal copy.
        assertSame(courses[1], tapped.single())
    }

    @Test
    fun resultSheetRowsShowTheBareGradeAndPoints() {
        // Type 2 rows get an empty click handler; only their text is checked.
        val rows = rows(2) { _, _ -> }

        assertEquals("B+", rows[0].text(R.id.courseGrade))
        assertEquals("3.33", rows[0].text(R.id.courseGpa))
    }
}
