package app.gpa

import android.content.Context

import androidx.room.Room

import com.example.scientific.calculator.modules.gpa.database.CourseRoomDatabase

class GpaRepository(context: Context) {

    // Shared database instance, built on first use
    val database: CourseRoomDatabase = CourseRoomDatabase.INSTANCE ?: synchronized(CourseRoomDatabase) {
        val builder = Room.databaseBuilder(
            context.applicationContext,
            CourseRoomDatabase::class.java,
            "gpa-9d-db.db"
        )
        // A schema change without a migration, upgrade or downgrade, wipes and rebuilds the
        // database.
        builder.fallbackToDestructiveMigration()
        val db = builder.build()
        // Stored so the next repository returns this same instance.
        CourseRoomDatabase.INSTANCE = db
        db
    }

}
