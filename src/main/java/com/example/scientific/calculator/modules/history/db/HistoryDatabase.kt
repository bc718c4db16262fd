/*
 * Declares the Room database for calculation history and AI history, and a version 1 to 2
 * migration that rebuilds the AIHistory table.
 */
package com.example.scientific.calculator.modules.history.db

import app.history.AiHistoryDao
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import historydb.HistoryDao

abstract class HistoryDatabase : RoomDatabase() {

    abstract fun historyDao(): HistoryDao
    abstract fun secondaryDao(): AiHistoryDao

    companion object {
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {

                // The old table is moved aside first, so that the new one can be created and
                // filled from it.
                db.execSQL("ALTER TABLE `AIHistory` RENAME TO `AIHistory_old`")

                db.execSQL("""
                CREATE TABLE IF NOT EXISTS `AIHistory` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `imagePath` TEXT NOT NULL,
                    `responseText` TEXT NOT NULL,
                    `date` INTEGER NOT NULL
                )
                """.trimIndent())

                // Ids and image paths are kept, and every row gets an empty responseText and a
                // date of 0. Any other old columns are lost.
                db.execSQL("""
                INSERT INTO `AIHistory` (`id`, `imagePath`, `responseText`, `date`)
                SELECT `id`, `imagePath`, '', 0 FROM `AIHistory_old`
                """)

                // The old table is dropped only after its rows have been copied.
                db.execSQL("DROP TABLE IF EXISTS `AIHistory_old`")
            }
        }
    }
}
