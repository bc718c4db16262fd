package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment

/**
 * Loads all courses through gpaViewModel. Call it from a coroutine.
 */
suspend fun HomeFragment.loadGpaCourses() {
    gpaViewModel.getAllCourses()
}
