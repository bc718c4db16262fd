package app.gpa

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import model.Course

import helpers.CoroutineHelper

import kotlinx.coroutines.launch

class GpaViewModel(
    application: Application,
    val repository: GpaRepository
) : AndroidViewModel(application) {

    var allCourses: LiveData<List<Course>>? = null
    var lastCourseId: Int? = null

    suspend fun getAllCourses(): LiveData<List<Course>> {
        CoroutineHelper.execute {
            allCourses = repository.database.courseDao().getAll()
            Log.d(
                "##GetCourses",
                repository.database.courseDao().getAll().toString()
            )
        }
        // Requires CoroutineHelper.execute to have run its block before returning; if allCourses
        // is still null, this throws.
        return allCourses!!
    }

    /**
     * Starts loading the course list as soon as the view model is created.
     */
    init {
        viewModelScope.launch {
            getAllCourses()
        }
    }
}
