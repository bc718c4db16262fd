package com.example.scientific.calculator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Helper class to get the activity's default ViewModel factory.
 * Used to provide ViewModel factory for fragment ViewModel creation.
 */
class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's factory is used, not the fragment's own. This throws
        // IllegalStateException if called before the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
