/*
 * Shows the paged news list under a back-arrow toolbar and opens an article when a row is tapped.
 * The view model is built through the injected factory.
 */
package ua.com.wl.presentation.screens.news_feed

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/** The news list; a tap opens the article. */
@Injectable
class NewsFeedFragment : ComposeFragment<NewsFeedFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The provider is scoped to this fragment, so the same NewsFeedFragmentVM and its cached pages
     * survive recreation. viewModelFactory must be injected before this runs.
     */
    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[NewsFeedFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.NEWS) }
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        PagedList(vm.news.collectAsLazyPagingItems(), R.string.NEWS_EMPTY) {
            // A null title shows as an empty line. The tapped item's id travels to the article
            // destination under the article_id key.
            ListRow(it.getTitle().orEmpty(), it.getDescription()) { findNavController().navigate(R.id.article, bundleOf("article_id" to it.id)) }
        }
    }
}
