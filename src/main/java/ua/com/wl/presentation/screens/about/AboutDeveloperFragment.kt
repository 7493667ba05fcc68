/*
 * A data-binding screen that fills two text views from its view model and gives its host a
 * back-arrow toolbar. The injected factory must be set before createViewModel runs, because the
 * view model is obtained through it. onViewCreated then reads the name and version once; they are
 * not observed.
 */
package ua.com.wl.presentation.screens.about

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.FragmentAboutDeveloperBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/** Shows the app's name and version. */
@Injectable
class AboutDeveloperFragment : BindingFragment<FragmentAboutDeveloperBinding, AboutDeveloperFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutResId(): Int = R.layout.fragment_about_developer

    override fun setupBindingListeners() {}

    /**
     * Scoped to this fragment, so the same view model instance is kept across the fragment's
     * configuration changes.
     */
    override fun createViewModel(binding: FragmentAboutDeveloperBinding): AboutDeveloperFragmentVM =
        ViewModelProvider(this, viewModelFactory)[AboutDeveloperFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, both text views keep what the layout gives them.
        val vm = viewModel ?: return
        view.requireViewById<TextView>(R.id.app_name_text).text = vm.appName
        // The version is inserted into the APP_VERSION string resource rather than shown bare.
        view.requireViewById<TextView>(R.id.app_version_text).text = getString(R.string.APP_VERSION, vm.version)
    }

    /**
     * Only an icon, title and back action are set. Logo, menu and menu clicks stay null.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.ABOUT_DEVELOPER) }
        // navigateUp returns to the previous destination in the navigation graph.
        onNavigationClick = { findNavController().navigateUp() }
    }
}
