package com.example.scientific.calculator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Helper class to get ViewModel creation extras.
 * Provides custom extras if available, otherwise falls back to activity defaults.
 */
class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's extras are used whenever a producer is given. The activity defaults apply
        // only when extrasProducer is null. The default path throws if the fragment is not
        // attached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
