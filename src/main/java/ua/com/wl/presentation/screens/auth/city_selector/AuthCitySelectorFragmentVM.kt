/*
 * Loads the business's cities once, the first time the list is observed, and filters them by the
 * search query without another request. On failure it sets uiState to Failure, and the list stays
 * empty.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/**
 * The business's cities for sign-up, narrowed by the search query; a failed request is the failure of [uiState].
 */
class AuthCitySelectorFragmentVM(
    application: Application,
    private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    val searchQuery = MutableLiveData("")
    val uiState = MutableLiveData<UiState<Unit>>(UiState.NONE)

    private val allCities = liveData {
        emit(shopsInteractor.getCities().onError { uiState.value = UiState.Failure(it) }.getOrNull()?.items.orEmpty())
    }

    /**
     * Case-insensitive substring match: an empty query keeps every city, and "lv" keeps "Lviv". A
     * new query re-filters the list already loaded, since the liveData block is not run again once
     * it has completed.
     */
    val cities = searchQuery.switchMap { query ->
        allCities.switchMap { list ->
            MutableLiveData<List<CityResponse>>(list.filter { it.name.orEmpty().contains(query.orEmpty(), ignoreCase = true) })
        }
    }
}
