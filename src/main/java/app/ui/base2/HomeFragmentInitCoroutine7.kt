package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment

/**
 * Loads all courses through aboutViewModel. Call it from a coroutine.
 */
suspend fun HomeFragment.loadGpaCourses() {
    aboutViewModel.getAllCourses()
}
