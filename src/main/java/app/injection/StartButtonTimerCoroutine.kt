/*
 * Waits activity.timeoutMillis2 milliseconds, then hides the loading indicator and shows the start
 * button if it is not yet visible. The calling coroutine must run on the main thread.
 */
package app.injection

import android.view.View
import app.dialogs.AppUtils
import com.example.scientific.calculator.ui.activities.SplashActivity
import kotlinx.coroutines.delay

class StartButtonTimerCoroutine(private val activity : SplashActivity) {
    suspend fun startButtonTimer() {
        delay(activity.timeoutMillis2)
        AppUtils.hide(activity.progressBinding.pdLoad)
        val material_button =  activity.progressBinding.btnClick

        if(material_button.visibility != View.VISIBLE){
            AppUtils.show(material_button)
        }
    }
}
