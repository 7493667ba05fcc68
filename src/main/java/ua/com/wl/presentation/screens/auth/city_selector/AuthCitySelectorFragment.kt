/*
 * Shows a searchable list of cities in Compose and hands the tapped city's id back before
 * navigating up. The id goes, as a string under "city", to the SavedStateHandle of the back stack
 * entry below this one. Typed text goes straight into the view model's searchQuery, and the list
 * observes the filtered cities that follow from it. The entry whose id equals args.cityId is drawn
 * bold. Load failures reach the user as a short toast through uiState, which is observed for the
 * life of the view.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.showShortToast

/**
 * Picks the consumer's city during sign-up and hands its id back to the sign-up entry under "city".
 */
@Injectable
class AuthCitySelectorFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use from the injected factory; reading it before viewModelFactory is set
     * throws, because that field is lateinit.
     */
    val viewModel: AuthCitySelectorFragmentVM by lazy {
        ViewModelProvider(this, viewModelFactory)[AuthCitySelectorFragmentVM::class.java]
    }

    private val args: AuthCitySelectorFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, so it lives as long as the view this method returns.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CitySelector() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed through viewLifecycleOwner so the observer goes with the view; states other
        // than Failure show nothing.
        viewModel.uiState.observe(viewLifecycleOwner) { if (it is UiState.Failure) showShortToast(null, requireContext(), it.getMessage(requireContext())) }
    }

    @Composable
    private fun CitySelector() {
        val query by viewModel.searchQuery.observeAsState("")
        val cities by viewModel.cities.observeAsState(emptyList())
        Column {
            Row {
                // Both header buttons go through CitySelectorClickListener with a null view: the
                // close button with index 0 and the × button with index 1.
                TextButton(onClick = { CitySelectorClickListener(this@AuthCitySelectorFragment, 0).onClick(null) }) {
                    Text(stringResource(R.string.CLOSE))
                }
                TextField(value = query, onValueChange = { viewModel.searchQuery.value = it }, modifier = Modifier.weight(1f))
                TextButton(onClick = { CitySelectorClickListener(this@AuthCitySelectorFragment, 1).onClick(null) }) {
                    Text("×")
                }
            }
            LazyColumn {
                // Each row compares its id with the cityId argument to bold the current pick; a
                // null name shows as an empty row.
                items(cities) { city ->
                    Text(
                        text = city.name.orEmpty(),
                        fontWeight = if (city.id == args.cityId) FontWeight.Bold else null,
                        modifier = Modifier.fillMaxWidth().clickable { onCityPicked(city.id) }.padding(16.dp)
                    )
                }
            }
        }
    }

    private fun onCityPicked(id: Int) {
        // Set before navigateUp, because afterwards the previous entry would be the one below
        // sign-up. With no previous entry the result is dropped, but the screen still closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("city", id.toString())
        findNavController().navigateUp()
    }
}
