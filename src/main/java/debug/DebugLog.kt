/*
 * Sends text to Logcat at debug level under the tag "debug".
 */
package debug

import android.util.Log

/** Logs a text the screens trace while typing. */
fun logText(text: String) {
    Log.d("debug", text)
}
