/*
 * Records one course's name, integer credit and grade string; id defaults to 0.
 */
package com.example.scientific.calculator.modules.gpa.database

import androidx.annotation.Keep

@Keep
data class CourseEntity(
    val id:Int=0,
    val courseName:String,
    val courseCredit:Int,
    val courseGrade:String,
)
