/*
 * Builds the home tab in Compose from several paging flows and LiveData of the view model, plus a
 * paging adapter for novelties that is fed outside Compose. That adapter is created once per view,
 * filled by its own collector in the view lifecycle scope, and dropped in onDestroyView.
 * Navigation requests arrive as directions LiveData and are consumed only once, while a login
 * request restarts sign-in. Guest mode comes from the activity intent and turns the rank and
 * balance taps into a login prompt.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.home.ui.CartBar
import ua.com.wl.presentation.screens.home.ui.CartSpace
import ua.com.wl.utils.restartSignIn
import ua.com.wl.presentation.screens.home.ui.HomeScreenBlocks
import ua.com.wl.presentation.screens.home.ui.HomeScreenHandlePagingDataStates
import ua.com.wl.presentation.screens.home.ui.NoveltyAddHandler
import ua.com.wl.presentation.screens.home.ui.NoveltyClickHandler
import ua.com.wl.presentation.screens.home.ui.PullRefreshAction
import ua.com.wl.presentation.screens.home.ui.ShopWorkScheduleCheck
import ua.com.wl.presentation.screens.home.ui.ShowLoginWithoutDialogAction
import ua.com.wl.presentation.screens.home.ui.UserBlock
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.toolbarContent

/**
 * The home tab: user block with rank and balance, then news, info, novelties, promotions and
 * coupons of the current shop, with pull to refresh. Guests see the demo user block and are asked
 * to log in when they open something that needs an account.
 */
@Injectable
class HomeFragment : ComposeFragment<HomeFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Cached so that recompositions reuse one adapter and one collector; it is cleared when the
     * view is destroyed.
     */
    private var noveltiesAdapter: HomeOffersNoveltiesAdapter? = null

    /**
     * Read from the activity intent on every access; a missing extra or a missing activity counts
     * as a registered user.
     */
    private val isLogWithoutRegistration: Boolean
        get() = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false) == true

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[HomeFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        logo = { R.drawable.ic_app_logo_toolbar }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel ?: return
        vm.directions.observe(viewLifecycleOwner) { directions ->
            directions ?: return@observe
            // Reset before navigating because LiveData replays its last value to a new observer;
            // without this, a recreated view would navigate again.
            vm.directions.value = null
            findNavController().navigate(directions)
        }
        // Only a true value restarts sign-in; false is ignored.
        vm.loginRequested.observe(viewLifecycleOwner) { requested ->
            if (requested) requireActivity().restartSignIn()
        }
    }

    /**
     * Returns the cached adapter when there is one, so the arguments matter only on the first call
     * after the view is created. shop is read at click time, so each add carries the current shop
     * id, or null when no shop is loaded.
     */
    private fun noveltiesAdapter(vm: HomeFragmentVM, shop: State<Shop?>, scheduleCheck: () -> Unit) =
        noveltiesAdapter ?: HomeOffersNoveltiesAdapter(
            vm.rank, vm.shop, isLogWithoutRegistration, vm.configurator,
            { vm.onNoveltyAdd(it, shop.value?.id, -1) },
            NoveltyAddHandler(vm, shop),
            NoveltyClickHandler(scheduleCheck, vm, shop),
        ).also { adapter ->
            noveltiesAdapter = adapter
            // collectLatest cancels submitting an older PagingData when a newer one arrives, and
            // the collector ends with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch { vm.novelties.collectLatest { adapter.submitData(it) } }
        }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        val news = vm.news.collectAsLazyPagingItems()
        val promotions = vm.promotions.collectAsLazyPagingItems()
        val cashBackPromotions = vm.cashBackPromotions.collectAsLazyPagingItems()
        val discountPromotions = vm.discountPromotions.collectAsLazyPagingItems()
        val coupons = vm.coupons.collectAsLazyPagingItems()
        val profile = vm.profile.observeAsState()
        val rank = vm.rank.observeAsState()
        val shop = vm.shop.observeAsState()
        val businessInfo = vm.businessInfo.observeAsState()
        val socialProjects = vm.socialProjects.collectAsLazyPagingItems()
        val scheduleCheck = ShopWorkScheduleCheck(viewLifecycleOwner.lifecycleScope, businessInfo, requireContext(), vm, shop)
        val adapter = noveltiesAdapter(vm, shop, scheduleCheck)
        // Stays null until the adapter reports its first load state.
        val noveltiesState = adapter.loadStateFlow.collectAsState(null)
        // Remembered so the indicator state survives recomposition; the refresh action receives
        // it.
        val refreshing = remember { mutableStateOf(false) }
        val loginPrompt = ShowLoginWithoutDialogAction(requireContext(), vm)
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = PullRefreshAction(vm, news, adapter, promotions, cashBackPromotions, discountPromotions, coupons, refreshing),
        ) {
            // The column scrolls as a whole, so every block below shares one scroll state.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // Guests get the login prompt for both taps, while registered users open ranks or
                // the transactions history.
                UserBlock(
                    isLogWithoutRegistration = isLogWithoutRegistration,
                    showBumbl = true,
                    profile = profile.value,
                    rank = rank.value,
                    actionRank = if (isLogWithoutRegistration) loginPrompt else ({ navigate(R.id.ranks) }),
                    actionBalance = if (isLogWithoutRegistration) loginPrompt else ({ navigate(R.id.transactionsHistory) }),
                )
                // Social projects are passed only when their refresh is NotLoading; while a
                // refresh runs or after it fails, the block gets null.
                HomeScreenHandlePagingDataStates(
                    modifier = Modifier.fillMaxSize(),
                    isLogWithoutRegistration = isLogWithoutRegistration,
                    shop = shop.value,
                    configurator = vm.configurator,
                    businessInfo = businessInfo.value,
                    socialProjects = socialProjects.itemSnapshotList.items.takeIf { socialProjects.loadState.refresh is LoadState.NotLoading },
                    newsPagingData = news,
                    noveltiesAdapter = adapter,
                    noveltiesState = noveltiesState.value,
                    promotionsPagingData = promotions,
                    cashBackPromosPagingData = cashBackPromotions,
                    discountPromosPagingData = discountPromotions,
                    couponsPagingData = coupons,
                ) {
                    // The profile state is recreated whenever the profile changes and falls back
                    // to an empty Profile() while it is null. HomeScreenBlocks returns a
                    // composable that is invoked at once.
                    HomeScreenBlocks(
                        news, vm.configurator, adapter, promotions, cashBackPromotions, discountPromotions, coupons,
                        findNavController(), remember(profile.value) { mutableStateOf(profile.value ?: Profile()) }, shop,
                    )()
                }
                CartSpace(vm.cartVisible)
            }
            CartBar(vm.cartVisible, Modifier.align(Alignment.BottomCenter)) {
                // The shop id goes into the bundle as it is, which may be null when no shop is
                // loaded.
                findNavController().navigate(R.id.cart, bundleOf("shop_id" to shop.value?.id))
            }
        }
    }

    private fun navigate(id: Int) {
        findNavController().navigate(id)
    }

    override fun onDestroyView() {
        // Dropping the adapter makes the next view build a new one with its own collector.
        noveltiesAdapter = null
        super.onDestroyView()
    }
}
