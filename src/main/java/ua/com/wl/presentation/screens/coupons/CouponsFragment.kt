/*
 * Shows a paged list of coupons by submitting the view model's paging stream to an injected
 * adapter. The adapter's load states are copied into the view model's uiState and are used to
 * scroll back to the top after a refresh. Tapping a coupon opens its screen with that coupon's id.
 * A swipe on the refresh layout goes to RefreshListener, which uses this fragment's lifecycleScope
 * and adapter. The list adapter, its footer and both collectors are set up only while
 * isInitialized is false, but the click and refresh listeners are set on every view creation.
 */
package ua.com.wl.presentation.screens.coupons

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.databinding.FragmentCouponsBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher
import ua.com.wl.presentation.toolbarContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Injectable
class CouponsFragment : BindingFragment<FragmentCouponsBinding, CouponsFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: CouponsAdapter

    /**
     * Starts true so that the Loaded state after the first load also scrolls to the top; each
     * Loading state then overwrites it with its own isRefresh flag.
     */
    private var isRefreshing = true

    /**
     * Gates both the copy of load states into uiState and the scroll to the top.
     */
    private var statesObserved = true

    override fun getLayoutResId(): Int = R.layout.fragment_coupons

    override fun setupBindingListeners() = Unit

    override fun createViewModel(binding: FragmentCouponsBinding): CouponsFragmentVM =
        ViewModelProvider(this, viewModelFactory)[CouponsFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is skipped when no controller is found for couponsFragment, because the call
        // is null-safe.
        adapter.onCouponClick = {
            getNavControllerForDestination(R.id.couponsFragment)
                ?.navigate(
                    CouponsFragmentDirections
                        .Coupon(couponId = it.id)
                )
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener(RefreshListener(this))

        if (!isInitialized) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(
                PagingAppendAdapter()
            )

            adapter.loadStateLiveData(this)
                .observe(this) {
                    if (statesObserved) {
                        viewModel?.uiState?.value = it
                    }

                    when (it) {
                        is PagingUiState.Loading -> isRefreshing = it.isRefresh
                        is PagingUiState.Loaded -> {
                            // Return to the top of the list once a refresh has finished loading
                            if (isRefreshing && statesObserved) {
                                isRefreshing = false
                                // DEFAULT_VALUE is 0, the position of the first item.
                                binding?.recyclerView?.scrollToPosition(DEFAULT_VALUE)
                            }

                            if (adapter.itemCount == 0 && viewModel?.let { vm -> vm.uiState.asLiveData(vm.viewModelContext()) }?.value == null) {
                                statesObserved = true
                            }
                        }
                        else -> Unit
                    }
                }

            // collectLatest cancels a submitData that is still running when newer PagingData
            // arrives. Collection runs on ioDispatcher, but each submission switches to the main
            // dispatcher, immediately if it is already there.
            lifecycleScope.launch(ioDispatcher) {
                viewModel?.pagingData?.collectLatest { data ->
                    withContext(mainDispatcher.immediate) {
                        adapter.submitData(data)
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon = { R.drawable.ic_nav_back }
        }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
