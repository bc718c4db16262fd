package com.example.scientific.calculator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Helper class to get the activity's ViewModel store for sharing ViewModels.
 * Used to scope ViewModels to the activity lifecycle instead of fragment.
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException if the fragment is not attached. The store
        // outlives the fragment, so ViewModels are shared across the activity's fragments.
        return fragment.requireActivity().viewModelStore
    }
}
