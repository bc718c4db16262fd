/*
 * The application class: it holds the app-wide preferences and a process-wide integer start state
 * that Java reads as a static field.
 */
package com.example.scientific.calculator

import app.di.AppBaseApplication
import app.dialogs.AppPreferences

/**
 * The Application. AppBaseApplication builds the app-wide component and injects appPreferences
 * before onCreate.
 */
class AppClass : AppBaseApplication() {

    lateinit var appPreferences: AppPreferences

    companion object {
        @JvmField
        var initState: Int = 0
    }
}
