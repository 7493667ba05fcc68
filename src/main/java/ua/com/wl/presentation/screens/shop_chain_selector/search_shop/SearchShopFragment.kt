/*
 * Shows the shop search screen in Compose and drives its toolbar SearchView. While the view is
 * resumed, a menu provider inflates the toolbar menu and opens the search field at once. It links
 * the field both ways to the view model's searchQuery: typed or submitted text is written into it,
 * and values it emits are shown back through setQuery. A second collector handles the view model's
 * uiEvent values by clearing the back stack or by navigating to a shop page or to the shop map.
 * The view model gets the current location from the navigation arguments through a Bundle built in
 * createViewModel.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.navigation.clearBackStack
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.core.extensions.widgets.hideKeyboard
import ua.com.wl.data.system.LocationClient
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragmentDirections
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent

@Injectable
class SearchShopFragment : ComposeFragment<SearchShopFragmentVM>(), Toolbared, Navigabless {
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * This field is not injected; onCreate builds it, so SetComposeView, which hands it to
     * SearchShopScreen, depends on onCreate having run first.
     */
    lateinit var locationClient: LocationClient

    private var searchMenuItem: MenuItem? = null
    private val navArgs: SearchShopFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationClient = LocationClient(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is tied to viewLifecycleOwner at RESUMED, so the menu is added on resume
        // and removed when the view drops below that state or is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Clearing first removes any items already in the menu before menu_toolbar is
                // inflated into it.
                menu.clear()
                menuInflater.inflate(R.menu.menu_toolbar, menu)
                val item = menu.findItem(R.id.action_search)
                // Opening the action view straight away shows the search field without a tap on
                // the search icon.
                item.expandActionView()
                val searchView = item.actionView as SearchView
                searchView.apply {
                    queryHint = getString(R.string.ESTABLISHMENTS_SEARCH_PLACEHOLDER)
                    findViewById<AppCompatImageView>(androidx.appcompat.R.id.search_close_btn)
                        ?.setImageResource(R.drawable.ic_nav_close)
                    findViewById<AutoCompleteTextView>(androidx.appcompat.R.id.search_src_text)
                        ?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)

                    // The close button leaves the screen instead of only clearing the text: it
                    // hides the keyboard and navigates up.
                    findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
                        ?.setOnClickListener {
                            it.hideKeyboard()
                            findNavController().navigateUp()
                        }

                    findViewById<View>(androidx.appcompat.R.id.search_plate)
                        ?.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorTransparent
                            )
                        )
                }
                searchMenuItem = item
                searchView.inputType = InputType.TYPE_CLASS_TEXT
                // Passing false to setQuery shows a value from the view model without triggering a
                // submit.
                lifecycleScope.launch {
                    viewModel?.searchQuery?.collectLatest {
                        searchView.setQuery(it, false)
                    }
                }
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel?.searchQuery?.value = query
                        searchView.hideKeyboard()
                        // Returning false leaves the SearchView's default submit handling in place
                        // after the query is stored.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Blank text is never written, so clearing the field keeps the last
                        // non-blank query. Deleting "ab" one letter at a time writes "a", then
                        // skips "", which leaves "a" in searchQuery.
                        if (newText.isNotBlank()) {
                            viewModel?.searchQuery?.value = newText
                        }
                        return false
                    }

                })

                // Collapsing the search field counts as leaving the screen, and returning true
                // lets the collapse go ahead.
                item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        findNavController().navigateUp()
                        return true
                    }
                })
            }

            override fun onPrepareMenu(menu: Menu) {}

            // Returning true for every item reports all selections as handled here.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = true
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        observeViewModel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // GoHome clears the back stack. The two shop events navigate only when
            // getNavControllerForDestination returns a controller for this fragment.
            viewModel?.uiEvent?.collectLatest { event ->
                when (event) {
                    is ShopChainUiEvent.GoHome -> {
                        clearBackStack(findNavController())
                    }

                    is ShopChainUiEvent.ShopInfo -> {
                        // Reset as for the map, so the shop page does not open again on return.
                        viewModel?.uiEvent?.value = UiEvent.NONE
                        getNavControllerForDestination(R.id.searchShopFragment)
                            ?.navigate(SearchShopFragmentDirections.shop(event.id))
                    }

                    is ShopChainUiEvent.ShopMap -> {
                        // The event is set to NONE before navigating, the same as for ShopInfo. It
                        // then opens the shop map with the shop id and the view model's current
                        // location, which may be null.
                        viewModel?.uiEvent?.value = UiEvent.NONE
                        getNavControllerForDestination(R.id.searchShopFragment)?.navigate(
                            ShopChainSelectorFragmentDirections.actionShopChainSelectorFragmentToShopSelectorFragment(
                                event.id,
                                viewModel?.currentLocation?.value
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The toolbar menu comes from ToolbarMenuRes, which is the same menu_toolbar that onCreateMenu
     * inflates.
     */
    override fun getToolbarContent(): ToolbarContent {
        return toolbarContent { menu = ToolbarMenuRes }
    }

    @Composable
    override fun SetComposeView() {
        viewModel?.let { SearchShopScreen(it, locationClient) }
    }

    /**
     * The navigation argument goes to the view model factory under the same "current_location" key
     * that SearchShopFragmentArgs reads, and a null location is passed on as null.
     */
    override fun createViewModel(): FragmentViewModelCallbacks {
        val factory = viewModelFactories.extraAssistedStatelessFactory(
            Bundle().apply {
                putString("current_location", navArgs.currentLocation)
            }
        )
        return ViewModelProvider(this, factory)[SearchShopFragmentVM::class.java]
    }
}
