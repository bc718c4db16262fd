package app.gpa

import model.Course

class UpdateCourseCoroutine(
    private val viewModel: GpaViewModel,
    private val courseId: Int,
    private val name: String,
    private val credits: String,
    private val grade: String
) {
    /**
     * Uses courseId to target an existing row. Non-integer credits throw before any update runs.
     */
    suspend operator fun invoke() {
        viewModel.repository.database.courseDao()
            .update(
                Course(
                    id = courseId,
                    name = name,
                    credits = credits.toInt(),
                    grade = grade
                )
            )
    }
}
