/*
 * Updates a course by passing the DAO a new CourseEntity that carries courseId, so every field is
 * set from these inputs. credits goes through toInt, which throws NumberFormatException on text
 * like "3.5".
 */
package app.gpa

import com.example.scientific.calculator.modules.gpa.database.CourseEntity

class UpdateCourseCoroutine(
    private val viewModel: GpaViewModel,
    private val courseId: Int,
    private val name: String,
    private val credits: String,
    private val grade: String
) {
    suspend operator fun invoke() {
        viewModel.repository.database.courseDao()
            .update(
                CourseEntity(
                    id = courseId,
                    courseName = name,
                    courseCredit = credits.toInt(),
                    courseGrade = grade
                )
            )
    }
}
