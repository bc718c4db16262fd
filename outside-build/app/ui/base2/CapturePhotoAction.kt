/*
 * Takes a still picture with the fragment's ImageCapture and writes it to a JPEG in the activity's
 * first external media directory. SavePhotoCallback gets the result. Without a network connection
 * it only shows a toast.
 */
package app.ui.base2

import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import app.dialogs.AppUtils
import com.example.scientific.calculator.ui.fragments.ImageAIFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import ads.isNetworkAvailable

class CapturePhotoAction(private val fragment: ImageAIFragment) : () -> Unit {
    override fun invoke() {
        if (isNetworkAvailable(fragment.requireActivity())) {
            // A null imageCapture makes the tap do nothing. The millisecond timestamp in the file
            // name keeps two quick captures from sharing a file.
            fragment.imageCapture?.let { imageCapture ->
                val photoFile = File(
                    fragment.requireActivity().externalMediaDirs.firstOrNull(),
                    SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg"
                )
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                // The main executor runs SavePhotoCallback's callbacks on the UI thread.
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(fragment.requireActivity()),
                    SavePhotoCallback(photoFile, fragment)
                )
            }

        } else {
            AppUtils.showToast(fragment.requireActivity(), "No Internet Connection")
        }

    }
}
