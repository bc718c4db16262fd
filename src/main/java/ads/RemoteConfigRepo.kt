/*
 * Sets a short fetch interval, starts fetch-and-activate, and waits a fixed four seconds. It then
 * parses one JSON remote-config value into AdIds and reads the native and banner priorities when
 * their show flag is true. Any exception is logged, not rethrown.
 */
package ads

import android.util.Log
import com.example.scientific.calculator.ads.AdIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.delay

class RemoteConfigRepo(private val remoteConfig: FirebaseRemoteConfig) {

    suspend fun getRemoteResponse() {
        try {


            val init = remoteConfigSettings { minimumFetchIntervalInSeconds = 3 }


            remoteConfig.setConfigSettingsAsync(init)

            remoteConfig.fetchAndActivate()


            // The tasks above are not awaited, so this fixed pause is the only wait before values
            // are read.
            delay(4000)

           val adID = remoteConfig.getString("Language_ad_experiment_132_release")
            val adIDs = Gson().fromJson(adID, AdIds::class.java)
            if (adIDs.language_native?.show == true) {
                val res =adIDs.language_native?.priority
            }

            if (adIDs.language_banner?.show == true) {
                val res =adIDs.language_banner?.priority
            }

        }
        catch (e: Exception) {
            // A null exception message is logged as the text "null".
            Log.d("**Exception", e.message.toString())
        }

    }
}
