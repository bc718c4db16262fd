package com.example.scientific.calculator.ui.fragments

import androidx.activity.s_2
import app.data.Course
import app.gpa.DeleteCourseCoroutine
import app.util2.CommonUtils

/**
 * Launches [DeleteCourseCoroutine] for the selected course in the view model's scope.
 */
internal class CourseSelectedHandler(
    private val fragment: CoursesList
) : (Course) -> Unit {
    /**
     * Selecting a course deletes it at once. The view model is fetched on each call.
     */
    override fun invoke(course: Course) {
        val viewModel = fragment.getGpaViewModel()
        CommonUtils.runWithDefaults(
            scope = s_2.e(viewModel),
            job = DeleteCourseCoroutine(course, viewModel, null)
        )
    }
}
