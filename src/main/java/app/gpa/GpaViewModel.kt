/*
 * Holds the GPA course list: on creation it launches getAllCourses in viewModelScope, which stores
 * the DAO's LiveData in allCourses and returns it.
 */
package app.gpa

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.example.scientific.calculator.modules.gpa.database.CourseEntity

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GpaViewModel(
    application: Application,
    val repository: GpaRepository
) : AndroidViewModel(application) {

    /**
     * Stays null until the init coroutine has run getAllCourses, so read it with a null check.
     */
    var allCourses: LiveData<List<CourseEntity>>? = null
    var lastCourseId: Int? = null

    suspend fun getAllCourses(): LiveData<List<CourseEntity>> {
        coroutineScope {
            allCourses = repository.database.courseDao().getAll()
            // Logs a second, separate getAll() result, not the LiveData stored above.
            Log.d(
                "##GetCourses",
                repository.database.courseDao().getAll().toString()
            )
        }
        // coroutineScope waits for its block, so allCourses is set before this read.
        return allCourses!!
    }

    init {
        viewModelScope.launch {
            getAllCourses()
        }
    }
}
