/*
 * Lets the user pick the shop chain. The Compose list shows the chains with the current one, a
 * search row leads to the shop search, and the toolbar offers a back arrow unless the arguments
 * turn it off. Choices travel through one StateFlow of events: chainItems writes into the view
 * model's uiEvent, and the collector in onViewCreated acts on each event. It calls selectChain,
 * shows a chain info dialog or leaves for home, then resets the flow to NONE.
 */
package ua.com.wl.presentation.screens.shop_chain_selector

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.clearBackStack
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.greyRegularTextStyle
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui.chainItems
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.presentation.toolbarContent

/** Chooses the shop chain the app works with; the search row opens the shop search. */
@Injectable
class ShopChainSelectorFragment : ComposeFragment<ShopChainSelectorFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[ShopChainSelectorFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        title = { getString(R.string.CHOOSE_CHAIN) }
        // The arrow shows unless "nav_back_supported" is explicitly false; with no arguments at
        // all the comparison is null != false, so it shows.
        if (arguments?.getBoolean("nav_back_supported", true) != false) {
            navigationIcon = { R.drawable.ic_nav_back }
            onNavigationClick = { findNavController().navigateUp() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle scope, so collection stops when the view goes and
            // restarts on a new view with the flow's current value. A chain with no establishment
            // count is shown with 0 in the dialog.
            viewModel?.uiEvent?.collect { event ->
                when (event) {
                    is ShopChainUiEvent.SelectChain -> viewModel?.selectChain(event.chainId)
                    // Reached from the city selector, the chain goes to the tab that opened it (its saved "screen").
                    is ShopChainUiEvent.GoHome -> when (findNavController().currentBackStackEntry?.savedStateHandle?.get<String>("screen")) {
                        "home" -> findNavController().setGraph(R.navigation.nav_graph_main_home)
                        "other" -> findNavController().setGraph(R.navigation.nav_graph_main_other)
                        else -> clearBackStack(findNavController())
                    }
                    is ShopChainUiEvent.ChainInfo -> AlertDialog.Builder(requireContext())
                        .setTitle(event.chain.name)
                        .setMessage(getString(R.string.AVAILABLE_ESTABLISHMENTS, event.chain.establishmentsCount ?: 0))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                    else -> return@collect
                }
                // A StateFlow drops a value equal to its current one, so resetting to NONE lets an
                // equal event emitted again reach this collector. It also keeps a recreated view
                // from handling the old event again. NONE and unknown events skip this reset
                // through return@collect.
                viewModel?.uiEvent?.value = UiEvent.NONE
            }
        }
    }

    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        // Each time this collection starts, the chains flow runs again and reloads the groups.
        val chains = vm.chains.collectAsLazyPagingItems()
        val current by vm.currentChain.collectAsState()
        LazyColumn {
            item {
                Text(
                    text = stringResource(R.string.ESTABLISHMENTS_SEARCH_PLACEHOLDER),
                    style = greyRegularTextStyle(),
                    modifier = Modifier.fillMaxWidth().clickable {
                        // No location is passed, so the search opens with a null
                        // "current_location".
                        findNavController().navigate(ShopChainSelectorFragmentDirections.actionToSearchShop(null))
                    }.padding(16.dp),
                )
            }
            // The list writes its events into vm.uiEvent, which the collector in onViewCreated
            // handles.
            chainItems(chains, vm.uiEvent, current, current)
        }
    }
}
