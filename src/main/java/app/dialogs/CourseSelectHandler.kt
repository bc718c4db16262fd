/*
 * Accepts a course and a view and does nothing with either.
 */
package app.dialogs

import android.view.View
import com.example.scientific.calculator.modules.gpa.database.CourseEntity as Course

object CourseSelectHandler : Function2<Course, View, Unit> {
    override fun invoke(course: Course, view: View) {}
}
