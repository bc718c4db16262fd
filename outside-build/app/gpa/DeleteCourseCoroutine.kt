package app.gpa

import model.Course

class DeleteCourseCoroutine(
    private val course: Course?,
    private val viewModel: GpaViewModel
) {
    suspend operator fun invoke() {
        // A null course does nothing.
        course?.let {
            viewModel.repository.database.courseDao().delete(it)
        }
    }
}
