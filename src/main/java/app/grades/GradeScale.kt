/*
 * Holds the fixed letter grades and credit-hour names. It maps grades to grade points and
 * credit-hour names to short codes.
 */
package app.grades

object GradeScale {
  val LETTER_GRADES = listOf(
    "A+",
    "A",
    "B+",
    "B",
    "B-",
    "C+",
    "C",
    "C-",
    "D+",
    "D",
    "D-",
    "F"
  )

  /**
   * Each label quotes the grade, so B+ becomes "B+" Grade.
   */
  val LETTER_GRADE_LABELS = LETTER_GRADES.map { "\"$it\" Grade" }

  init {
    // parenthesized labels are built but not kept
    LETTER_GRADES.map { "($it Grade)" }
  }

  /**
   * Any string not listed, including lowercase "a", falls to 0.0, the same as F. For example, B-
   * gives 2.67.
   */
  fun gradeToPoints(letterGrade: String): Double = when (letterGrade) {
    "A+" -> 4.0
    "A" -> 3.67
    "B+" -> 3.33
    "B" -> 3.0
    "B-" -> 2.67
    "C+" -> 2.33
    "C" -> 2.0
    "C-" -> 1.67
    "D+" -> 1.33
    "D" -> 1.0
    "D-" -> 0.67
    "F" -> 0.0
    else -> 0.0
  }

  /**
   * CREDIT_HOURS and CREDIT_HOUR_NAMES are parallel lists: index 2 pairs 3 with "Three Credit
   * Hour".
   */
  val CREDIT_HOURS = listOf(1, 2, 3, 4)

  val CREDIT_HOUR_NAMES = listOf("One Credit Hour", "Two Credit Hour", "Three Credit Hour", "Four Credit Hour")

  // maps CREDIT_HOUR_NAMES to codes
  fun creditHourToCode(creditHourName: String) = when (creditHourName) {
    "One Credit Hour" -> "01 Credit hr"
    "Two Credit Hour" -> "02 Credit hr"
    "Three Credit Hour" -> "03 Credit hr"
    "Four Credit Hour" -> "04 Credit hr"
    else -> ""
  }
}
