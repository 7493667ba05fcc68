/*
 * Shows the notification history under a back-arrow toolbar. The load state of the first page
 * decides between a separate empty-state layout and the shared paged list.
 */
package ua.com.wl.presentation.screens.notifications_history

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.LayoutStubEmptyNotificationsHistoryBinding
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.news_feed.ListRow
import ua.com.wl.presentation.screens.news_feed.PagedList
import ua.com.wl.presentation.toolbarContent

/** The notifications the consumer received; without any, the empty stub. */
@Injectable
class NotificationsHistoryFragment : ComposeFragment<NotificationsHistoryFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[NotificationsHistoryFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.NOTIFICATIONS_HISTORY) }
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        val items = vm.notifications.collectAsLazyPagingItems()
        // Only a refresh that fails with NoElementsException shows the stub. Any other refresh
        // error goes to PagedList, where StateListScreen handles it, and so does a successful but
        // empty load, which shows NOTIFICATIONS_HISTORY_EMPTY. Example: the source fails with
        // NoElementsException, refresh becomes Error(NoElementsException), and the stub appears.
        if ((items.loadState.refresh as? LoadState.Error)?.error is NoElementsException)
            // The stub is an XML layout inflated without a parent and wrapped in AndroidView, so
            // it takes no layout params from a container.
            AndroidView({ LayoutStubEmptyNotificationsHistoryBinding.inflate(LayoutInflater.from(it), null, false).root })
        else PagedList(items, R.string.NOTIFICATIONS_HISTORY_EMPTY) { ListRow(it.title.orEmpty(), it.message) }
    }
}
