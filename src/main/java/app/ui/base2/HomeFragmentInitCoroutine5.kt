/*
 * Suspends while calculatorViewModel fetches data for the host activity; call it from a coroutine.
 */
package app.ui.base2

import com.example.scientific.calculator.ui.fragments.HomeFragment

suspend fun HomeFragment.loadMoreItems() {
    calculatorViewModel.getData(requireActivity())
}
