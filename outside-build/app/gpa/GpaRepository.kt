package app.gpa

import android.content.Context

import storage.DatabaseFactory

import com.example.scientific.calculator.modules.gpa.database.CourseRoomDatabase

class GpaRepository(context: Context) {

    // Shared database instance, built on first use
    val database: CourseRoomDatabase = CourseRoomDatabase.instance ?: synchronized(CourseRoomDatabase) {
        val builder = DatabaseFactory.databaseBuilder(
            context.applicationContext,
            CourseRoomDatabase::class.java,
            "gpa-9d-db.db"
        )
        builder.requireMigration = false
        // A downgrade to an older schema may wipe and rebuild the database.
        builder.allowDestructiveMigrationOnDowngrade = true
        val db = builder.build() as CourseRoomDatabase
        // Stored so the next repository returns this same instance.
        CourseRoomDatabase.instance = db
        db
    }

}
