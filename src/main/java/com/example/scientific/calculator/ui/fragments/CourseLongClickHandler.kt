/*
 * Handles a long press on a course. It stores the course id in the view model before opening the
 * activity's context menu for the pressed view.
 */
package com.example.scientific.calculator.ui.fragments

import android.view.View
import com.example.scientific.calculator.modules.gpa.database.CourseEntity as Course

internal class CourseLongClickHandler(
    private val mcoursesList: CoursesList
) : (Course, View) -> Unit {
    override fun invoke(course: Course, view: View) {
        mcoursesList.aboutViewModel.lastCourseId = course.id
        mcoursesList.requireActivity().openContextMenu(view)
    }
}
