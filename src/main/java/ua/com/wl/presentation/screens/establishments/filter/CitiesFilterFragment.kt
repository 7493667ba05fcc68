/*
 * Lets the user pick a city from a searchable list and returns the choice to the screen below. The
 * view model's query flow feeds the text field, and its combined state flow drives the list.
 * Typing writes straight back into the query, which refilters the cities already loaded. Tapping a
 * row stores the id and pops this screen.
 */
package ua.com.wl.presentation.screens.establishments.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.setSavedState
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.toolbarContent

/** Picks the city the shops list is filtered by and hands its id back as "city_id" (-1: all cities). */
@Injectable
class CitiesFilterFragment : ComposeFragment<CitiesFilterFragmentVM>(), Toolbared, Navigabless {

    /**
     * createViewModel reads this factory, so injection has to happen before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[CitiesFilterFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        title = { getString(R.string.CITIES_TITLE) }
        navigationIcon = { R.drawable.ic_nav_back }
        // Hands the click to CitiesFilterClickListener with index 0 and the fragment's root view;
        // the search field's clear icon uses index 1.
        onNavigationClick = { CitiesFilterClickListener(this@CitiesFilterFragment, 0).onClick(requireView()) }
    }

    /**
     * Every row click ends here: the chosen id is saved first, and then the screen is left.
     */
    private fun select(cityId: Int) {
        setSavedState("city_id", cityId)
        findNavController().popBackStack()
    }

    @Composable
    override fun SetComposeView() {
        val vm = viewModel ?: return
        val query by vm.searchQuery.collectAsState()
        // uiState is a plain flow, not a state flow, so NONE is shown until its first value
        // arrives, which is Loading.
        val state by vm.uiState.collectAsState(UiState.NONE)
        // Read here because the icon's click lambda runs outside composition, where LocalView
        // can't be read.
        val view = LocalView.current
        Column {
            OutlinedTextField(
                value = query,
                onValueChange = { vm.searchQuery.value = it },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                placeholder = { Text(stringResource(R.string.CITIES_SEARCH_PLACEHOLDER)) },
                trailingIcon = {
                    Text("×", Modifier.clickable { CitiesFilterClickListener(this@CitiesFilterFragment, 1).onClick(view) })
                },
            )
            LazyColumn {
                // Only Loading and Success draw rows; after a failed load, or while the state is
                // NONE, the list stays empty under the search field.
                when (val s = state) {
                    is UiState.Loading -> item { CitiesFilterProgressItem(this) }
                    is UiState.Success -> {
                        // The all cities row stays first even when the query matches no city.
                        item { CityRow(stringResource(R.string.ALL_CITIES)) { select(-1) } }
                        // A city without a name shows as a blank row but still selects its id.
                        items(s.data) { city -> CityRow(city.name.orEmpty()) { select(city.id) } }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * clickable comes before padding, so the padded area is part of the touch target.
     */
    @Composable
    private fun CityRow(name: String, onClick: () -> Unit) = Text(
        text = name,
        style = primaryRegularTextStyle(),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
}
