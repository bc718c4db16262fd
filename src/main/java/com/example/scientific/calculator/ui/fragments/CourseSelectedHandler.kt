/*
 * Deletes the course it is given. The work runs in the view model's scope, so leaving the screen
 * does not cancel it.
 */
package com.example.scientific.calculator.ui.fragments

import androidx.lifecycle.viewModelScope
import com.example.scientific.calculator.modules.gpa.database.CourseEntity as Course
import app.gpa.DeleteCourseCoroutine
import app.util2.runWithDefaults

/**
 * Launches [DeleteCourseCoroutine] for the selected course in the view model's scope.
 */
internal class CourseSelectedHandler(
    private val fragment: CoursesList
) : (Course) -> Unit {
    override fun invoke(course: Course) {
        val viewModel = fragment.aboutViewModel
        viewModel.viewModelScope.runWithDefaults {
            // The coroutine object is built from the course and the view model, then invoked at
            // once inside the launched block.
            DeleteCourseCoroutine(course, viewModel)()
        }
    }
}
