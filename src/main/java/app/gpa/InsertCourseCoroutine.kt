/*
 * Inserts a new course row from text inputs through the view model's DAO, with id left to
 * CourseEntity's default. credits must parse as an integer, or toInt throws NumberFormatException.
 */
package app.gpa

import com.example.scientific.calculator.modules.gpa.database.CourseEntity

class InsertCourseCoroutine(
    private val viewModel: GpaViewModel,
    private val name: String,
    private val credits: String,
    private val grade: String
) {
    suspend operator fun invoke() {
        viewModel.repository.database.courseDao()
            .insert(
                CourseEntity(
                    courseName = name,
                    courseCredit = credits.toInt(),
                    courseGrade = grade
                )
            )
    }
}
