/*
 * Shows the FAQ as a lazy list with one ListRow per question and answer pair, built from the pairs
 * the view model prepares.
 */
package ua.com.wl.presentation.screens.faq

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.news_feed.ListRow
import ua.com.wl.presentation.toolbarContent

/** Questions and answers about the app's features. */
@Injectable
class FaqFragment : ComposeFragment<FaqFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory must already be injected when this runs.
     */
    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[FaqFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        title = { getString(R.string.FAQ) }
        // Back only navigates up; nothing is handed to the previous screen.
        onNavigationClick = { findNavController().navigateUp() }
    }

    @Composable
    override fun SetComposeView() {
        // Nothing is drawn until the view model exists.
        val vm = viewModel ?: return
        // Each pair is destructured in order: the first string is the question and the second is
        // the answer.
        LazyColumn { items(vm.faq) { (question, answer) -> ListRow(question, answer) } }
    }
}
