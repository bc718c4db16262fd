package ads

import android.util.Log
import com.example.scientific.calculator.ads.AdIds
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import kotlinx.coroutines.delay

/**
 * Reads the key after a fixed wait, logging rather than rethrowing any failure.
 */
class RemoteConfigRepo(private val remoteConfig: dd.b_2) {

    suspend fun getRemoteResponse() {
        try {


            val configSettings = dd.g_2.a_2().apply { a() }

            val init: dd.g_2 = dd.g_2(configSettings)


            // Applies the settings on the remote config's executor.
            Tasks.call(
                remoteConfig.c,
                u4.d_2(remoteConfig, init, 3)
            )

            remoteConfig.a()


            // Fixed 4-second wait before reading; the task started above is never awaited here.
            delay(4000)

           val adID = remoteConfig.b("Language_ad_experiment_132_release")
            // If Gson returns null, the next line throws and the catch below only logs it.
            val adIDs = Gson().fromJson(adID, AdIds::class.java)
            if (adIDs.language_native?.show == true) {
                val res =adIDs.language_native?.priority
            }

            if (adIDs.language_banner?.show == true) {
                val res =adIDs.language_banner?.priority
            }

        }
        catch (e: Exception) {
            Log.d("**Exception", e.message.toString())
        }

    }
}
