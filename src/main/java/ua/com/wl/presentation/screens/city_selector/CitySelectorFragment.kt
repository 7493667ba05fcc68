/*
 * Shows a city picker whose list is drawn by a Compose screen, backed by a view model built from
 * this destination's navigation arguments. The toolbar search field writes its text into the view
 * model's searchQuery, and that flow is collected to write the text back into the field. After the
 * view is created, view model events either hand the origin screen back and pop, or leave for the
 * start screen, while uiState drives a progress dialog and error toasts. Back press, the toolbar
 * back icon, closing or collapsing search, and tapping a native city can all lead to
 * navigateToStartScreen, which routes on navArgs.screen.
 */
package ua.com.wl.presentation.screens.city_selector

import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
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
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.setSavedState
import ua.com.wl.core.extensions.widgets.hideKeyboard
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.createProgressDialog
import ua.com.wl.utils.showShortToast

@Injectable
class CitySelectorFragment : ComposeFragment<CitySelectorFragmentVM>(), Toolbared, Navigabless {

    /**
     * Read lazily from the fragment arguments; screen, navBackSupported and onlySelectCity decide
     * every exit route below.
     */
    private val navArgs: CitySelectorFragmentArgs by navArgs()

    /**
     * The previous toast is passed back into showShortToast on each failure and replaced by the
     * one it returns.
     */
    private var toast: Toast? = null
    /**
     * Dismissed on every uiState change before anything else, so only the newest dialog is kept.
     */
    private var loadingDialog: AlertDialog? = null

    private var searchMenuItem: MenuItem? = null

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun createViewModel(): FragmentViewModelCallbacks {
            // The navigation arguments go to the factory as a Bundle so the view model sees the
            // same values as this fragment.
            val arg = navArgs.toBundle()
            return ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arg))[CitySelectorFragmentVM::class.java]
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and tied to this fragment, so while navBackSupported is false a
        // back press is consumed and does nothing.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (navArgs.navBackSupported) {
                navigateToStartScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle at RESUMED, so the menu is added on resume and taken away
        // again when the view drops below that state.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Reports every menu click as handled.
                return true
            }

            override fun onPrepareMenu(menu: Menu) {

            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Cleared so items already in the menu do not stay next to this toolbar menu.
                menu.clear()
                menuInflater.inflate(R.menu.menu_toolbar, menu)
                val item = menu.findItem(R.id.action_search)

                // The cast throws if the search item is missing or its action view is not a
                // SearchView.
                val searchView = item?.actionView as SearchView

                searchView.queryHint = getString(R.string.CITIES_SEARCH_PLACEHOLDER)

                searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
                    ?.setImageResource(R.drawable.ic_nav_close)
                searchView.findViewById<AutoCompleteTextView?>(R.id.search_src_text)
                    ?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)

                // The close button leaves the screen rather than only clearing the text.
                searchView.findViewById<ImageView?>(R.id.search_close_btn)?.setOnClickListener {
                    navigateToStartScreen()
                }
                searchView.findViewById<View?>(R.id.search_plate)?.setBackgroundColor(
                    ContextCompat.getColor(requireContext(), R.color.colorTransparent)
                )
                searchMenuItem = item

                searchView.inputType =
                    InputType.TYPE_CLASS_TEXT

                // Runs in the fragment's scope, so each onCreateMenu call adds another collector;
                // a non-blank query expands the item so restored text is visible.
                lifecycleScope.launch {
                    viewModel?.searchQuery?.collectLatest {
                        if (!it.isNullOrBlank()) item.expandActionView()

                        // Submit is false, so this only sets the text, which calls
                        // onQueryTextChange and writes the same text back to searchQuery.
                        searchView.setQuery(it, false)
                    }
                }

                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel?.searchQuery?.value = query

                        searchView.hideKeyboard()
                        // Returning false leaves the SearchView's default submit handling in
                        // place.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel?.searchQuery?.value = newText

                        return false
                    }
                })

                // Collapsing the search action view exits the screen; returning true lets the
                // collapse go ahead.
                item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        return true
                    }

                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        navigateToStartScreen()

                        return true
                    }
                })

            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Taken from the hosting activity's intent: false when the extra is absent, null when
        // there is no activity.
        viewModel?.loginWithoutRegistration?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)

        lifecycleScope.launch {
            viewModel?.events?.collectLatest {
                when (it) {
                    is CityUiEvent.ToShopChain -> {
                        // Called before popBackStack, while this destination is still on the
                        // stack, so the origin screen name is stored under "screen".
                        setSavedState("screen", navArgs.screen)
                        findNavController().popBackStack()
                    }

                    is CityUiEvent.ToHome -> {
                        navigateToStartScreen()
                    }
                }
            }
        }

        // uiState is turned into LiveData and observed with the view lifecycle, so updates stop
        // when the view is destroyed.
        viewModel?.let { vm ->
            vm.uiState.asLiveData(vm.viewModelContext()).observe(viewLifecycleOwner) {
                when (it) {
                    is UiState.Loading -> {
                        loadingDialog?.dismiss()
                        // Repeated Loading states replace the dialog instead of stacking new ones.
                        loadingDialog = requireContext().createProgressDialog()
                    }

                    is UiState.Success<*> -> {
                        loadingDialog?.dismiss()
                        // With onlySelectCity the screen closes on success; otherwise it stays
                        // open and the exit comes from events.
                        if (navArgs.onlySelectCity) {
                            findNavController().popBackStack()
                        }
                    }

                    is UiState.Failure -> {
                        loadingDialog?.dismiss()

                        // The message is resolved with the current context before the toast is
                        // shown.
                        val errorMessage = it.getMessage(requireContext())
                        toast = showShortToast(toast, requireContext(), errorMessage)
                    }

                    else -> {
                        loadingDialog?.dismiss()
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
            title = { getString(R.string.CITIES_TITLE) }

            // The back icon and its handler are set only when navBackSupported is true; otherwise
            // the toolbar has neither.
            if (navArgs.navBackSupported) {
                navigationIcon = { R.drawable.ic_nav_back }
                onNavigationClick = { navigateToStartScreen() }
            }
        }

    @Composable
    override fun SetComposeView() {
        viewModel?.let { vm ->
            CitySelectorScreen(viewModel = vm) { city ->
                if (city?.isNative == true && navArgs.navBackSupported) {
                    navigateToStartScreen()
                } else {
                    lifecycleScope.launch {
                        city?.let {
                            vm.selectCity(it.id)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToStartScreen() {
        val navController = findNavController()
        // "home" and "other" set a new graph and then navigate to its start fragment; any other
        // value just pops back.
        when (navArgs.screen) {
            "home" -> {
                navController.setGraph(R.navigation.nav_graph_main_home)
                navController.navigate(R.id.homeFragment, null)
            }

            "other" -> {
                navController.setGraph(R.navigation.nav_graph_main_other)
                navController.navigate(R.id.otherFragment, null)
            }

            else -> navController.popBackStack()
        }
    }
}
