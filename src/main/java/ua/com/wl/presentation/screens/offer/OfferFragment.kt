/*
 * Shows one offer through OfferScreen and wires the view-system parts around it: the promotions
 * adapter, the bonus toast and the first load. The view model receives the fragment's arguments
 * bundle through the assisted factory, so both sides parse the same OfferFragmentArgs.
 */
package ua.com.wl.presentation.screens.offer

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories

/**
 * An offer with its promotions: adds it to the cart, collects its bonuses and opens a promotion.
 */
@Injectable
class OfferFragment : ComposeFragment<OfferFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Lazy, so the arguments are read only once the fragment has them; requireArguments throws if
     * none were set.
     */
    private val args by lazy { OfferFragmentArgs.fromBundle(requireArguments()) }

    private val offerPromosAdapter = OfferPromosAdapter()

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[OfferFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: return
        // A promotion tap passes the promo id, plus this offer's shop id and cart flags, on to the
        // promotion screen.
        offerPromosAdapter.onItemClickListener = {
            findNavController().navigate(OfferFragmentDirections.Promotion(it.id, args.shopId, args.isCartEnabled, args.isPreOrderAllowed))
        }
        // This is set before LOAD is sent below, because load() reads it to decide whether to skip
        // the cart request. A missing intent or extra gives null or false, and neither skips the
        // request.
        viewModel.isLogWithoutRegistration.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        viewModel.offer.observe(viewLifecycleOwner) {
            // Promotions are a plain list wrapped as one static page; a null offer clears them.
            offerPromosAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(it?.promos.orEmpty()))
        }
        viewModel.bonusesState.observe(viewLifecycleOwner) {
            if (it is OfferUiState.BonusesCollected)
                // Success shows BONUSES_COLLECTED. A failure shows the error's message, or the
                // no-connection text when there is no throwable or no message.
                Toast.makeText(requireContext(), if (it.isSuccess) getString(R.string.BONUSES_COLLECTED)
                else it.throwable?.localizedMessage ?: getString(R.string.NO_CONNECTION_DESCRIPTION), Toast.LENGTH_SHORT).show()
        }
        // Only a fresh view model starts loading. When the view is recreated the state is no
        // longer NONE, so data already loaded is kept.
        if (viewModel.uiState.value == ua.com.wl.presentation.screens.UiState.NONE)
            viewModel.uiEvent.value = ua.com.wl.presentation.screens.UiEvent.LOAD
    }

    @Composable
    override fun SetComposeView() {
        // The work-schedule warning belongs to the home screen's dialogs; here adding goes straight on.
        OfferScreen(viewModel ?: return, args.isCartEnabled, offerPromosAdapter) {}
    }
}
