/*
 * Theme preference mapped to AppCompat night modes.
 */
package ua.com.wl.utils.theme_settings

import androidx.appcompat.app.AppCompatDelegate

/** The app's theme choice as stored under "app_theme", with the night mode it stands for. */
enum class AppTheme(val theme: String, private val nightMode: Int) {
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO),
    DARK("dark", AppCompatDelegate.MODE_NIGHT_YES);

    /**
     * An unknown or null value falls back to SYSTEM; "dark", for example, sets MODE_NIGHT_YES for
     * the whole app.
     */
    companion object {
        /** Applies a stored theme (SYSTEM when there is none) as the app's night mode. */
        fun apply(theme: String?) =
            AppCompatDelegate.setDefaultNightMode((entries.firstOrNull { it.theme == theme } ?: SYSTEM).nightMode)
    }
}
