package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment

/**
 * Each invocation launches a new camera permission request.
 */
internal class CameraPermissionRequester(private val fragment: HomeFragment) :
    () -> Unit {
    override fun invoke() {
        // Request the camera permission through the fragment's launcher
        fragment.activityLauncher.launch(android.Manifest.permission.CAMERA)
    }
}
