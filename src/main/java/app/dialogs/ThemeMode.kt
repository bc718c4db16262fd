/*
 * Lists the three selectable themes; reordering the entries changes their ordinals.
 */
package app.dialogs

/**
 * The app theme, stored by name under app_theme; the order of the entries is their ordinal value.
 */
enum class ThemeMode {
    SYSTEM_DEFAULT,
    LIGHT,
    DARK
}
