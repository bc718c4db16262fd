/*
 * Moves from the loading screen to the AI response screen with the given arguments. It does
 * nothing once the scope is cancelled or the fragment is detached.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal fun LoadingFragment.navigateToAiResponse(
    scope: CoroutineScope,
    args: Bundle
) {
    if (!scope.isActive || !isAdded) return
    val current = findNavController().currentDestination
    // Navigation happens only while the loading screen is current, so a late or repeated call does
    // not try this action from a different destination.
    if (current?.id == R.id.loadingFragment) {
        findNavController().navigate(
            R.id.action_loadingFragment_to_aiResponseFragment, args, null
        )
    }
}
