/*
 * Flips the fragment's torch flag, applies it through the camera control and swaps the flash
 * button icon to match. Devices without a flash unit only get a debug log.
 */
package app.ui.base2

import android.util.Log
import com.example.scientific.calculator.ui.fragments.ImageAIFragment
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R

class ToggleFlashAction(private val fragment: ImageAIFragment) : () -> Unit {
    override fun invoke() {
        val cameraControl = fragment.cameraControl
        // A null cameraControl makes the tap a no-op.
        if (cameraControl != null) {
            val info = cameraControl.cameraInfo
            if (info.hasFlashUnit()) {
                // The flag is flipped first so one value drives both the torch and the icon: torch
                // on shows un_flash, off shows flashlight.
                fragment.torchEnabled = !fragment.torchEnabled
                cameraControl.cameraControl.enableTorch(fragment.torchEnabled)
                val newResource =
                    if (fragment.torchEnabled) R.drawable.un_flash else R.drawable.flashlight
                fragment.binding.flashToggle.setImageResource(newResource)
            } else {
                Log.d("ImageAIFragment", "Flash is not available on this device.")
            }
        }
    }
}
