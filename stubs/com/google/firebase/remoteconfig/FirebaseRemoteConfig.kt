// Stand-in for Firebase Remote Config (not served here). No config server is reachable, so
// nothing is ever fetched: fetchAndActivate() finds nothing new, and each key reads as the library's
// static default ("" for a string), since the app sets no in-code defaults of its own.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // Stored but never read, while the library's fetches honour the minimum fetch interval.
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** No server answers the fetch, so no new values are activated: the task's result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** No value was ever activated and no default set: every key reads as "". */
    fun getString(key: String): String = ""

    companion object {
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
