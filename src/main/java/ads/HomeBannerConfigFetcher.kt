/*
 * Reads a JSON banner configuration from Firebase Remote Config and copies one priority from it
 * into AdState. It sets a 3-second minimum fetch interval and starts fetchAndActivate. After a
 * fixed 4-second wait it reads the string and parses it with Gson into HomeIdsModel.
 */
package ads

import android.util.Log
import com.example.scientific.calculator.ads.HomeIdsModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.delay

class HomeBannerConfigFetcher(private val remoteConfig: FirebaseRemoteConfig) {
    suspend fun fetchRemoteConfig() {
        try {
            remoteConfig.setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 3
                }
            )
            // fetchAndActivate() fetches from the server and then applies the fetched values. The
            // 4-second delay comes before any read.
            remoteConfig.fetchAndActivate()
            delay(4000)

            val homeIdJson = remoteConfig.getString("Bottom_ad_experiment_132_Release")
            val homeIdsModel = Gson().fromJson(homeIdJson, HomeIdsModel::class.java)
            if (homeIdsModel.home_bottom_banner?.show == true) {
                AdState.priority = homeIdsModel.home_bottom_banner?.priority ?: 0
            }
            // This check runs second, so when both banners have show set to true, the collapsible
            // banner's priority wins. A shown banner with no priority sets 0.
            if (homeIdsModel.home_collapsible_banner?.show == true) {
                AdState.priority = homeIdsModel.home_collapsible_banner?.priority ?: 0
            }
        } catch (e: Exception) {
            // Any exception, such as a parse failure, is only logged, and AdState.priority keeps
            // its earlier value.
            Log.d("**Exception", e.message.toString())

        }
    }
}
