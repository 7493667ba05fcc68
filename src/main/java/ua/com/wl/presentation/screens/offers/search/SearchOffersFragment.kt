/*
 * Searches one shop's offers as the user types in the toolbar's search view. Each query change
 * goes to the view model, whose offers flow gets a new paged search. The fragment empties the list
 * before each new result and sends the adapter's load states to the view model. A row opens the
 * offer screen.
 */
package ua.com.wl.presentation.screens.offers.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.databinding.FragmentSearchOffersBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentDirections
import ua.com.wl.presentation.toolbarContent

/** Searches the offers of a shop by the query typed in the toolbar's search; an offer opens the offer screen. */
@Injectable
class SearchOffersFragment : BindingFragment<FragmentSearchOffersBinding, SearchOffersFragmentVM>(), Toolbared {

    /**
     * Set by the injector before createViewModel reads it.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * No add listener is set, so the rows show no plus.
     */
    val offersAdapter = OffersAdapter()

    override fun getLayoutResId(): Int = R.layout.fragment_search_offers

    override fun setupBindingListeners() {
        binding?.recyclerView?.adapter = offersAdapter
    }

    /**
     * The view model reads "shop_id" from these arguments.
     */
    override fun createViewModel(binding: FragmentSearchOffersBinding): SearchOffersFragmentVM =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[SearchOffersFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        // Uses the shop being searched rather than the offer's own shop id.
        offersAdapter.onItemClickListener = { findNavController().navigate(NoveltyOffersFragmentDirections.Offer(it.id, vm.shopId)) }
        // The view model overrides these with NONE while the query is blank.
        offersAdapter.loadStateLiveData(viewLifecycleOwner).observe(viewLifecycleOwner) { vm.onLoadState(it) }
        // collectLatest drops a submission still in progress when a newer search emits.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.offers.collectLatest {
                // A search that finds none sends no page: the last search's offers go first
                offersAdapter.submitData(PagingData.empty())
                offersAdapter.submitData(it)
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
        menu = { R.menu.menu_toolbar }
        // A tap opens the search field, whose text is the query
        onMenuItemClick = { item ->
            (item.actionView as? SearchView)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting sets the query the same way typing does.
                override fun onQueryTextSubmit(query: String) = onQueryTextChange(query)

                override fun onQueryTextChange(newText: String): Boolean {
                    // Every keystroke is a new query, and the view model's flatMapLatest drops the
                    // previous search.
                    viewModel?.searchQuery?.value = newText
                    return true
                }
            })
            false
        }
    }
}
