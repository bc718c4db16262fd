package image.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.q0_2
import androidx.lifecycle.z_2
import app.history.AiHistory
import app.repository.HistoryRepository

class ImageViewModel(val repository: HistoryRepository) : q0_2() {
    /**
     * imageLoaded, imagePath and imageUri are separate fields, and nothing here keeps them in
     * step.
     */
    var imageLoaded = false
    var imagePath = ""
    var thumbnail : Bitmap? = null
    val historyRecords = z_2<List<AiHistory>>()
    var imageUri: Uri = Uri.parse("")
}
