/*
 * Shows the bonus balance from the profile above a paged list of transactions. Both come as flows
 * from the view model. An empty list is handled by PagedList, which shows its own empty text.
 */
package ua.com.wl.presentation.screens.history.transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.primaryLargeTextStyle
import ua.com.wl.presentation.screens.news_feed.ListRow
import ua.com.wl.presentation.screens.news_feed.PagedList
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.DateTimeFormatter

/** The bonus balance and the transactions behind it. */
@Injectable
class TransactionsHistoryFragment : ComposeFragment<TransactionsHistoryFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[TransactionsHistoryFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.TRANSACTIONS_HISTORY) }
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        // Stays null until the profile flow emits, and the balance reads 0 until then.
        val profile by vm.profile.collectAsState(null)
        val items = vm.transactions.collectAsLazyPagingItems()
        // Read on each recomposition and passed to the date formatter.
        val amPm = vm.configurator.is12HourFormat()
        Column {
            Text(stringResource(R.string.SOCIAL_PROJECT_BONUSES, (profile?.bonusPoints ?: 0).toString()),
                Modifier.padding(16.dp), style = primaryLargeTextStyle(FontWeight.SemiBold))
            PagedList(items, R.string.TRANSACTIONS_HISTORY_EMPTY) {
                // The sign is always printed, so amount 50 with comment "Order" gives "+50 ·
                // Order", and -20 with no comment gives "-20 · ".
                ListRow("%+d · %s".format(it.amount, it.comment.orEmpty()), DateTimeFormatter.formatDateOrTime(it.createdAt, false, amPm))
            }
        }
    }
}
