/*
 * Loads and changes the app theme. The constructor reads the saved theme name, falls back to
 * SYSTEM_DEFAULT when it matches no constant, and exposes the result through themeLiveData.
 * setTheme saves the new theme, applies a night mode value and then updates themeLiveData. The
 * constructor also resolves the saved number separator the same way.
 */
package com.example.scientific.calculator.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import compat.NightModes;

import util.CommonUtils;

import settings.AppPreference;
import settings.ThemeMode;
import settings.NumberSeparator;

public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData themeLiveData;
    public final AppPreference appPreference;

    public SettingsViewModel(AppPreference appPreference) {
        CommonUtils.checkNotNullParameter(appPreference, "appPreference");
        this.appPreference = appPreference;

        String savedTheme = appPreference.getString("app_theme", "SYSTEM_DEFAULT");
        ThemeMode themeMode;
        try {
            // valueOf throws IllegalArgumentException for any text that is not an exact constant
            // name, and the catch turns that into SYSTEM_DEFAULT.
            themeMode = ThemeMode.valueOf(savedTheme);
        } catch (IllegalArgumentException e) {
            themeMode = ThemeMode.SYSTEM_DEFAULT;
        }
        this.themeLiveData = new MutableLiveData(themeMode);


        // Load the saved number separator from preferences (or default to INTERNATIONAL)
        String savedSeparator = appPreference.getString("app_number_separator", "INTERNATIONAL"); // Default to "INTERNATIONAL"
        NumberSeparator numberSeparator = null;
        NumberSeparator[] values = NumberSeparator.values();
        // The first matching constant wins, and the break stops the search there.
        for (NumberSeparator ns : values) {
            if (CommonUtils.areEqual(ns.name(), savedSeparator)) {
                numberSeparator = ns;
                break;
            }
        }

        if (numberSeparator == null) {
            numberSeparator = NumberSeparator.INTERNATIONAL; // Default separator if no match is found
        }

        new MutableLiveData(numberSeparator);
    }

    public final void setTheme(ThemeMode themeMode) {
        // The constructor reads this text back with valueOf, so it loads correctly only while
        // toString returns the constant name.
        String themeLabel = themeMode.toString();
        this.appPreference.putString("app_theme", themeLabel);
        // Map the theme to a night mode value, following the system otherwise
        int mode;
        // Ordinal 1 maps to 1, ordinal 2 to 2, and every other ordinal, including 0, to -1;
        // reordering the ThemeMode constants changes this mapping.
        switch (themeMode.ordinal()) {
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            default:
                mode = -1;
                break;
        }
        NightModes.setDefaultNightMode(mode);
        // Updated only after the preference is saved and the night mode applied; LiveData's
        // setValue must run on the main thread.
        this.themeLiveData.setValue(themeMode);
    }
}
