/*
 * Declares a Room database that hands out a course DAO and keeps one shared, volatile, nullable
 * instance slot for callers.
 */
package com.example.scientific.calculator.modules.gpa.database

import androidx.room.RoomDatabase
import coursedb.CourseDao

abstract class CourseRoomDatabase : RoomDatabase() {

    abstract fun courseDao(): CourseDao // Abstract method to get the DAO

    companion object {
        @Volatile
        var INSTANCE: CourseRoomDatabase? = null
    }
}
