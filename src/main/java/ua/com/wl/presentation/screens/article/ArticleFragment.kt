/*
 * A Compose screen for one article. Its view model is built from the fragment's arguments through
 * an assisted factory and then drives ArticleScreen. The toolbar has only a back arrow and no
 * title.
 */
package ua.com.wl.presentation.screens.article

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/** A news article; its button collects the article's bonuses. */
@Injectable
class ArticleFragment : ComposeFragment<ArticleFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * The fragment's arguments go to the factory, which hands them to the view model along with
     * the injected dependencies.
     */
    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[ArticleFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        // Until a view model exists, nothing is composed.
        val vm = viewModel ?: return
        // The screen's action lambda is the only path from the UI to collectBonuses.
        ArticleScreen(vm) { vm.collectBonuses() }
    }
}
