/*
 * Exposes course data as LiveData: creating the view model launches a coroutine that stores the
 * repository's course list in gpaData, and observeCourse reads a single course by id from the
 * repository database's courseDao.
 */
package com.example.scientific.calculator.modules.gpa.gpaviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import gpadb.Course
import gparepository.GpaRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class GpaViewModel(application: Application, private val repository: GpaRepository) : AndroidViewModel(application) {

    var gpaData: LiveData<List<Course>>? = null
    var courseId: Int? = null

    init {
        viewModelScope.launch {
            loadGpaData()
        }
    }

    /**
     * coroutineScope returns only after its block finishes, so gpaData is assigned before it is
     * read and returned; until the init coroutine runs this, gpaData stays null.
     */
    suspend fun loadGpaData(): LiveData<List<Course>> {
        coroutineScope {
            gpaData = repository.getAllCourses()
        }
        return gpaData!!
    }

    // Room query: SELECT * FROM course WHERE id = ?
    fun observeCourse(id: Int): LiveData<Course> {
        return repository.database.courseDao().getCourse(id)
    }
}
