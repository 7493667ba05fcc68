/*
 * Keeps the app theme name in shared preferences under "app_theme", defaulting to the system
 * theme, and exposes it both as a property and as an observable flow.
 */
package ua.com.wl.data.preferences

import android.content.Context
import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.utils.theme_settings.AppTheme

class AppPreferences(context: Context) : BasePreferences(context = context) {

    val themeFlow = observeString(defaultValue = AppTheme.SYSTEM.theme)

    /** The stored theme; storing one emits it on [themeFlow]. */
    var theme: String?
        get() = sharedPreferences.getString("app_theme", AppTheme.SYSTEM.theme)
        set(value) = sharedPreferences.edit().putString("app_theme", value).apply()

    companion object

}
