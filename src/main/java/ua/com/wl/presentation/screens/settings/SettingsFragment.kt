/*
 * Lists every AppTheme as a radio row and stores the tapped one through SettingsFragmentVM. The
 * toolbar comes from getToolbarContent, with a back arrow that pops this screen. The Compose body
 * reads the current choice from the view model's theme flow and recomposes when it changes.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.theme_settings.AppTheme

/** The app's settings: the theme, system, light or dark. */
@Injectable
class SettingsFragment : ComposeFragment<SettingsFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[SettingsFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.SETTINGS) }
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        // Draws nothing until the base class has created the view model.
        val vm = viewModel ?: return
        val selected by vm.theme.collectAsState()
        // Labels are indexed by enum ordinal, so the app_themes array must list its names in the
        // order of AppTheme.entries and have at least as many; for example, the third entry takes
        // the third string.
        val names = stringArrayResource(R.array.app_themes)
        Column {
            AppTheme.entries.forEach { theme ->
                Row(Modifier.fillMaxWidth().clickable { vm.select(theme) }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A row is checked when its stored value equals the one in the flow, not by
                    // comparing enum entries.
                    RadioButton(theme.theme == selected, { vm.select(theme) })
                    Text(names[theme.ordinal], style = primaryRegularTextStyle())
                }
            }
        }
    }
}
