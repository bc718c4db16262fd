/*
 * Deletes one course row through the view model's DAO; a null course makes invoke do nothing.
 */
package app.gpa

import com.example.scientific.calculator.modules.gpa.database.CourseEntity

class DeleteCourseCoroutine(
    private val course: CourseEntity?,
    private val viewModel: GpaViewModel
) {
    suspend operator fun invoke() {
        course?.let {
            viewModel.repository.database.courseDao().delete(it)
        }
    }
}
