/*
 * Converts orientation sensor readings into a Surface rotation and applies it to both the
 * fragment's imageCapture and videoCapture.
 */
package app.ui.base2

import android.view.OrientationEventListener
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import com.example.scientific.calculator.ui.fragments.ImageAIFragment

class ImageAIOrientationListener(
    private val fragment: ImageAIFragment,
    activity: FragmentActivity
) : OrientationEventListener(activity) {
    /**
     * For example, 90 degrees maps to ROTATION_270 and 180 maps to ROTATION_180.
     * ORIENTATION_UNKNOWN (-1) and 315 to 359 map to ROTATION_0.
     */
    override fun onOrientationChanged(orientation: Int) {
        // Map the device orientation in degrees to a display rotation
        val rotation = when (orientation) {
            in 45..134 -> Surface.ROTATION_270
            in 135..224 -> Surface.ROTATION_180
            in 225..314 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }

        // Requires imageCapture to be set before readings arrive; a null here throws
        // NullPointerException.
        fragment.imageCapture!!.targetRotation = rotation
        fragment.videoCapture.targetRotation = rotation
    }
}
