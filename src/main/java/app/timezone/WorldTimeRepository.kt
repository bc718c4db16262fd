/*
 * Opens the world time database through a shared helper instance and exposes the connection;
 * database stays null until openDatabase is called.
 */
package app.timezone

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class WorldTimeRepository(
    var mContext: Context
) {
    var dbHelper: WorldTimeDbHelper? = null
    var database: SQLiteDatabase? = null
    val columns = arrayOf("_id", "city", "country", "timezone_id")

    fun openDatabase() {
        // 获取单例实例，传递 ApplicationContext 而不是依赖传入的 context
        if (WorldTimeDbHelper.instance == null) {
            WorldTimeDbHelper.instance = WorldTimeDbHelper(mContext.applicationContext)
        }
        dbHelper = WorldTimeDbHelper.instance
        // Storing this directly opened file on the helper makes readableDatabase below return this
        // handle.
        dbHelper!!.database = SQLiteDatabase.openDatabase("${WorldTimeDbHelper.DB_PATH}${WorldTimeDbHelper.DB_NAME}", null, SQLiteDatabase.CREATE_IF_NECESSARY)
        database = dbHelper!!.readableDatabase
    }
}
