/*
 * Saves a dataset ID, endpoint and access key from a credentials map into private shared
 * preferences, and builds a service object of a given class from the application behind a context.
 * saveCredentials writes nothing unless all three keys hold non-null values, so a partial map
 * leaves any earlier saved set untouched.
 */
package app.attribution

import android.content.Context

import app.util2.CommonUtils

import sdk.AppContextHolder
import sdk.SdkBehavior

import extensions.FlowExtensions

object CloudBridge {
    @JvmField
    var cloudBridgeEnabled = false
    @JvmStatic
    fun saveCredentials(credentials: Map<String?, Any?>) {
        val prefs = AppContextHolder.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
            ?: return
        val datasetID = credentials["dataset_id"]
        val url = credentials["endpoint"]
        val accessKey = credentials["access_key"]
        if (datasetID != null && url != null && accessKey != null) {
            val editor = prefs.edit()
            // Values of any type are stored through toString, so an Int 42 is saved as the text
            // "42".
            editor.putString("dataset_id", datasetID.toString())
            editor.putString("endpoint", url.toString())
            editor.putString("access_key", accessKey.toString())
            editor.apply()
            AppContextHolder.isBehaviorEnabled(SdkBehavior.APP_EVENTS)
        }
    }

    @JvmStatic
    fun createService(context: Context, serviceClass: Class<*>): Any? {
        return FlowExtensions.get(CommonUtils.getApplication(context.applicationContext), serviceClass)
    }
}
