/*
 * Loads the cities once per collection and filters them by the live search query, ignoring case.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/** The business's cities to filter the shops by, narrowed by the search query. */
class CitiesFilterFragmentVM(
    application: Application,
    shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    val searchQuery = MutableStateFlow("")

    /**
     * This is a cold flow, so each new collector runs getCities again; a failed result becomes
     * Failure with no message.
     */
    private val cities = flow {
        emit(UiState.Loading())
        val result = shopsInteractor.getCities()
        emit(result.getOrNull()?.let { UiState.Success(it.items) } ?: UiState.Failure(null))
    }

    /**
     * Each query change reapplies the filter to the last emitted state, while Loading and Failure
     * pass through unchanged. For example, "kyi" keeps "Kyiv", and an empty query keeps every city
     * because contains("") is true.
     */
    val uiState = combine(cities, searchQuery) { state, query ->
        if (state is UiState.Success<List<CityResponse>>) {
            UiState.Success(state.data.filter { it.name.orEmpty().contains(query, ignoreCase = true) })
        } else state
    }
}
