/*
 * Hosts the promotion screen. It builds the view model from the fragment arguments, wires the
 * offers adapter to the view model's paged offers and load state, and sends LOAD the first time.
 * PromotionScreen then draws from both the view model and the adapter.
 */
package ua.com.wl.presentation.screens.promotion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.offers.OffersAdapter

/** A promotion with its conditions and the offers in it; an offer opens the offer screen. */
@Injectable
class PromotionFragment : ComposeFragment<PromotionFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Lives as long as the fragment rather than its view, so the paged offers survive view
     * re-creation.
     */
    val offersAdapter = OffersAdapter()

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[PromotionFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: return
        val args = viewModel.args
        offersAdapter.onItemClickListener = {
            findNavController().navigate(PromotionFragmentDirections.Offer(it.id, args.shopId, args.isCartEnabled, args.isPreOrderAllowed))
        }
        // Both collections are tied to the view lifecycle: they stop when the view is destroyed
        // and start again with the next view.
        offersAdapter.loadStateLiveData(viewLifecycleOwner).observe(viewLifecycleOwner) { viewModel.pagingStateFlow.value = it }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.offers.collectLatest { offersAdapter.submitData(it) } }
        // Only a NONE state sends LOAD, so a view created again after the first load does not
        // fetch the promotion again.
        if (viewModel.uiStateLiveData.value == UiState.NONE) viewModel.uiEvent.value = UiEvent.LOAD
    }

    @Composable
    override fun SetComposeView() {
        PromotionScreen(viewModel ?: return, offersAdapter)
    }
}
