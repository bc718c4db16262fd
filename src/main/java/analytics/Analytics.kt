/*
 * Sends named events and screen views to Firebase Analytics. Each call looks up the instance
 * again, and when no default Firebase app exists, the lookup's IllegalStateException turns the
 * call into a no-op.
 */
package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

/**
 * The app's event log, kept by Firebase Analytics.
 */
object Analytics {
    @JvmStatic
    fun logEvent(name: String) {
        // Null parameters: the event carries only its name.
        firebaseAnalytics()?.logEvent(name, null)
    }

    @JvmStatic
    fun logScreen(name: String) {
        // A screen view goes out as the standard SCREEN_VIEW event, with the name under
        // SCREEN_NAME.
        firebaseAnalytics()?.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, name) }
        )
    }

    /**
     * Firebase starts its default app from the project settings that the google-services build
     * step writes into the resources; a build without them has no default app, and logs nothing.
     */
    private fun firebaseAnalytics(): FirebaseAnalytics? =
        try {
            Firebase.analytics
        } catch (e: IllegalStateException) {
            null
        }
}
