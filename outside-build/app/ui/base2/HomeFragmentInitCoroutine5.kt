package app.ui.base2

import app.coroutine.CoroutineHelper
import com.example.scientific.calculator.ui.fragments.HomeFragment
import moreitems.GetDataCoroutine

/**
 * Builds the more-items loader from the fragment's activity; requireActivity throws when detached.
 */
suspend fun HomeFragment.loadMoreItems() {
    val moreItemSetup = GetDataCoroutine(moreItemsViewModel, requireActivity())
    // Suspends until the helper has run the loader.
    CoroutineHelper.runSuspend(moreItemSetup)
}
