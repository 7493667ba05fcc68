/*
 * Shows the novelty offers in a swipe-refresh list built in code, with no layout file. The view
 * model's paged offers are collected while the view lives and fed to the adapter. A row click
 * navigates to the offer screen with the offer's id and shop. The refresh listener is handed this
 * fragment, and attachListenersSuspend reloads the list and stops the spinner.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.paging.reload
import ua.com.wl.presentation.screens.offers.OffersAdapter

/** The novelty offers, with pull to refresh; an offer opens the offer screen with the cart on. */
@Injectable
class NoveltyOffersFragment : BaseFragment() {

    /**
     * Set by the injector before the view model is first used; the lazy viewModel below reads it
     * on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, in onViewCreated, so the injection has to happen before the view is
     * created.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[NoveltyOffersFragmentVM::class.java] }

    /**
     * Lives as long as the fragment, not its view, so the adapter and its loaded pages outlast a
     * view recreation.
     */
    val offersAdapter = OffersAdapter()

    /**
     * Held only between view creation and destruction, so the refresh listener can stop the
     * spinner.
     */
    private var refreshLayout: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(requireContext()).apply {
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = offersAdapter })
            // The listener is given the fragment rather than the layout, so it works through
            // attachListenersSuspend.
            setOnRefreshListener(NoveltyOffersRefreshListener(this@NoveltyOffersFragment))
            refreshLayout = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An offer with no shop id navigates with shop 0.
        offersAdapter.onItemClickListener = {
            findNavController().navigate(NoveltyOffersFragmentDirections.Offer(it.id, it.shopId ?: 0))
        }
        // collectLatest drops a submission still running when the cached flow emits new data.
        viewLifecycleScope.launch { viewModel.offers.collectLatest { offersAdapter.submitData(it) } }
    }

    override fun onDestroyView() {
        // Cleared so the fragment doesn't hold the destroyed view; a late call to
        // attachListenersSuspend then skips the spinner.
        refreshLayout = null
        super.onDestroyView()
    }

    /** Reloads the list (a retry after a failure) and ends the pull to refresh. */
    suspend fun attachListenersSuspend() {
        offersAdapter.reload()
        // Runs after reload has returned; the ?. skips this if the view is gone by then.
        refreshLayout?.isRefreshing = false
    }
}
