/*
 * Keeps the chosen theme in preferences and mirrors it in a StateFlow for the settings screen.
 */
package ua.com.wl.presentation.screens.settings

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.utils.theme_settings.AppTheme

/** The stored theme; a choice is stored, and the application applies it. */
class SettingsFragmentVM(application: Application, private val appPreferences: AppPreferences) : StatelessFragmentViewModel(application) {
    /**
     * Read once at creation; a change to the preference made elsewhere does not reach this flow.
     */
    val theme = MutableStateFlow(appPreferences.theme)

    /**
     * Preferences are written before the flow.
     */
    fun select(theme: AppTheme) {
        appPreferences.theme = theme.theme
        this.theme.value = theme.theme
    }
}
