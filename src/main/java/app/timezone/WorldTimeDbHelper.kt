/*
 * Opens a prebuilt SQLite file shipped in assets, copying it into the app's files directory when
 * the helper is first constructed. The constructor sets DB_PATH and then runs the copy check, so
 * DB_PATH is only usable after a helper exists. An externally opened handle can be stored in
 * database; getReadableDatabase and close then use it ahead of the helper's own connection.
 */
package app.timezone

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class WorldTimeDbHelper(private val mContext: Context) : SQLiteOpenHelper(mContext, DB_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DB_NAME: String = "all_world_time_data.db"
        private var DATABASE_VERSION = 1
        lateinit var DB_PATH: String
        @SuppressLint("StaticFieldLeak")
        var instance: WorldTimeDbHelper? = null
    }
    init {
        // Shared path prefix; it is lateinit, so reading it before any helper is built throws.
        DB_PATH = mContext.filesDir.absolutePath + File.separator
        try {
            copyIfMissing()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    var database: SQLiteDatabase? = null

    @Throws(IOException::class)
    fun copyFromAssets() {
        val myInput: InputStream = mContext.assets.open(DB_NAME)
        val outPathName: String = "${DB_PATH}$DB_NAME"
        val myOutput: OutputStream = FileOutputStream(outPathName)
        val buffer = ByteArray(1024)
        var length: Int
        // Copies in 1024-byte chunks until read returns end of stream (-1).
        while ((myInput.read(buffer).also { length = it }) > 0) {
            myOutput.write(buffer, 0, length)
        }
        myOutput.flush()
        myOutput.close()
        myInput.close()
    }

    @Throws(IOException::class)
    private fun copyIfMissing() {
        val dbFilePath: String = "${DB_PATH}$DB_NAME"
        val dbFile = File(dbFilePath)
        if (!dbFile.exists()) {
            readableDatabase
            try {
                copyFromAssets()
            } catch (e: IOException) {
                // Rethrown as Error, which the constructor's IOException catch does not handle, so
                // a failed copy aborts construction.
                throw Error("Error copying database")
            }
        }
    }

    @Synchronized
    override fun close() {
        database?.close()
        super.close()
    }

    override fun getReadableDatabase(): SQLiteDatabase {
        return database ?: super.getReadableDatabase()
    }

    override fun onCreate(db: SQLiteDatabase) {
        // 不需要在这里创建表，因为我们会从 assets 复制
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // 如果需要更新数据库，可以在这里处理
    }
}
