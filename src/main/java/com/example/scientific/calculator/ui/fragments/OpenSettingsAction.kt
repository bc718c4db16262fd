/*
 * Opens the system app-details settings page for a fixed package, started from a HomeFragment; any
 * exception while starting is logged, not thrown.
 */
package com.example.scientific.calculator.ui.fragments

import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Helper to open the app's system settings from the Home screen.
 */
class OpenSettingsAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        try {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // The package-scheme URI names the app whose details page opens.
            intent.data = Uri.fromParts(
                "package",
                "com.scientific.calculator.fraction.basiccalculator.bmi.calculator",
                null
            )
            // NEW_TASK starts the settings screen in its own task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
        } catch (e: Exception) {
            Log.d("error", e.toString())
        }
    }
}
