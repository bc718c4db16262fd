/*
 * Reads and writes typed values in the private SharedPreferences file app_preferences. Every
 * instance opens the same file, so a value put through one instance is read by any other. A
 * missing key yields the given default.
 */
package app.dialogs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings (language, theme, number separator, first-run and premium flags ...),
 * kept in one SharedPreferences file.
 */
class AppPreferences(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /**
     * getString may return null for a stored null, hence the fallback to the default.
     */
    fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        // apply() updates memory at once and writes the file in the background, so a following get
        // already sees the new value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
