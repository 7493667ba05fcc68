/*
 * A single rubric's page inside RubricsFragment: a paged offers list with pull to refresh. Its
 * view model comes from the arguments newInstance sets. The adapter's load states go to the view
 * model, which turns them into the state the layout binds. A row opens the offer, and + goes to
 * the parent's view model to add to the cart.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.databinding.FragmentRubricOffersBinding
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentDirections
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment

/** A page of the rubrics: the rubric's offers, with pull to refresh; + puts an offer in the cart. */
@Injectable
class RubricOffersFragment : BindingFragment<FragmentRubricOffersBinding, RubricOffersFragmentVM>() {

    /**
     * Set by the injector before createViewModel reads it.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Lives as long as the fragment, not its view.
     */
    val offersAdapter = OffersAdapter()

    override fun getLayoutResId(): Int = R.layout.fragment_rubric_offers

    override fun setupBindingListeners() {
        val binding = binding ?: return
        binding.recyclerView.adapter = offersAdapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Turned off before the refresh, so this load and all later ones pass through as
            // refreshes, not first showings.
            viewModel?.savedState?.set(RubricOffersFragmentVM.IS_DB_CACHE_PREFERRED, false)
            offersAdapter.refresh()
        }
    }

    /**
     * The view model reads "shop_id" and "rubric" from these arguments.
     */
    override fun createViewModel(binding: FragmentRubricOffersBinding): RubricOffersFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[RubricOffersFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        // Uses the page's shop id rather than the offer's own.
        offersAdapter.onItemClickListener = { findNavController().navigate(NoveltyOffersFragmentDirections.Offer(it.id, vm.shopId)) }
        // Outside RubricsFragment there is no parent view model and the tap does nothing; setting
        // this listener shows + on the rows.
        offersAdapter.onAddClickListener = { (parentFragment as? RubricsFragment)?.viewModel?.addToCart(it) }
        // Each adapter load state, mapped to PagingUiState, reaches the view model, which decides
        // what the layout shows.
        offersAdapter.loadStateLiveData(viewLifecycleOwner).observe(viewLifecycleOwner) { vm.onLoadState(it) }
        // collectLatest drops a submission still running when new data arrives.
        viewLifecycleOwner.lifecycleScope.launch { vm.offers.collectLatest { offersAdapter.submitData(it) } }
    }

    companion object {
        /**
         * The keys here must match the ones both view models read.
         */
        fun newInstance(shopId: Int, rubric: String) =
            RubricOffersFragment().apply { arguments = bundleOf("shop_id" to shopId, "rubric" to rubric) }
    }
}
