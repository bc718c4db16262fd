package image.viewmodel

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.history.AIHistory
import history.HistoryRepository

class ImageViewModel(val repository: HistoryRepository) : ViewModel() {
    /**
     * imageLoaded, imagePath and imageUri are separate fields, and nothing here keeps them in
     * step.
     */
    var imageLoaded = false
    var imagePath = ""
    var thumbnail : Bitmap? = null
    val historyRecords = MutableLiveData<List<AIHistory>>()
    var imageUri: Uri = Uri.parse("")
    /** Set when the image screen hands over to the crop screen. */
    var isMainLayout = false

    /** Forgets the last answer's image, so the crop screen does not send it again on resume. */
    fun resetMessage() {
        imageLoaded = false
    }
}
