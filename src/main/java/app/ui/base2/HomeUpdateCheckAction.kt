package app.ui.base2

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.example.scientific.calculator.ui.fragments.HomeFragment

/**
 * Starts the in-app update flow from the home fragment's activity when the
 * update info reports availability code 2 and offers the default option;
 * otherwise logs `"No Update available"`.
 */
internal class HomeUpdateCheckAction(
    private val fragment: HomeFragment
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Unchecked cast: a result of any other type, or null, throws here.
        val updateInfo = result as AppUpdateInfo
        val updateAvailable = updateInfo.updateAvailability() == 2
        if (updateAvailable && updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // If reviewManager is null, nothing starts and nothing is logged.
            fragment.reviewManager?.registerListener(fragment.installStateListener)
            fragment.reviewManager?.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, fragment.requireActivity(), fragment.updateRequestCode)
        } else {
            Log.d("TAG", "No Update available")
        }
    }
}
