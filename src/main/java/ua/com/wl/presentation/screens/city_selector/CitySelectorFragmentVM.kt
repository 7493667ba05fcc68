/*
 * Produces the city list shown by the selector and performs the choice. cities reads the native
 * city and the cities once per collection, marks the native one, and filters again on each
 * searchQuery change. selectCity reports Loading, then Success or Failure through uiState, and
 * after a success sends where to go next on events unless the screen was opened only to select a
 * city.
 */
package ua.com.wl.presentation.screens.city_selector

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/** The business's cities, narrowed by the search query; the chosen one becomes the consumer's own city. */
class CitySelectorFragmentVM(
    extras: Bundle,
    application: Application,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * An absent extra reads as false, so the navigation event is sent by default.
     */
    private val onlySelectCity = extras.getBoolean("only_select_city")

    val searchQuery = MutableStateFlow<String?>(null)
    val loginWithoutRegistration = MutableLiveData<Boolean?>()
    val uiState = MutableStateFlow<UiState<City?>>(UiState.NONE)
    /**
     * The one-slot buffer lets emit return without waiting on a slow collector; with no collector
     * at all the event is dropped, since replay is zero.
     */
    val events = MutableSharedFlow<CityUiEvent>(extraBufferCapacity = 1)

    val cities = combine(
        flow {
            val nativeId = shopsInteractor.getNativeCity().getOrNull()?.id
            emit(shopsInteractor.getCities().getOrNull()?.items.orEmpty().map { City(it.id, it.name, it.id == nativeId) })
        },
        searchQuery,
    ) { cities, query -> cities.filter { it.name.orEmpty().contains(query.orEmpty(), ignoreCase = true) } }

    suspend fun selectCity(cityId: Int) {
        uiState.value = UiState.Loading()
        when (val result = shopsInteractor.selectCity(cityId)) {
            is Result.Success -> {
                uiState.value = UiState.Success(result.value)
                if (!onlySelectCity) {
                    // Goes to the chain step only when chains are on and there is no current chain
                    // yet; any non-Success chain result counts as none.
                    val needsChain = shopsInteractor.isChainsEnabled() && shopsInteractor.getCurrentShopChain() !is Result.Success
                    events.emit(if (needsChain) CityUiEvent.ToShopChain else CityUiEvent.ToHome)
                }
            }
            is Result.Failure -> uiState.value = UiState.Failure(result.error)
        }
    }
}
