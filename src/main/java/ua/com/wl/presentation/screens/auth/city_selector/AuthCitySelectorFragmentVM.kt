/*
 * Loads the cities once and filters them by the query on every change, ignoring case; a failed
 * load or a missing list gives no cities.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * The business's cities for sign-up, narrowed by the search query.
 */
class AuthCitySelectorFragmentVM(
    application: Application,
    private val shopsInteractor: ShopsInteractor
) : StatelessFragmentViewModel(application) {

    val searchQuery = MutableLiveData("")

    private val allCities = liveData {
        emit(shopsInteractor.getCities().getOrNull()?.items.orEmpty())
    }

    /**
     * Each query change subscribes again to allCities, which keeps its single loaded list; a query
     * "ky" keeps a city named "Kyiv", since case is ignored.
     */
    val cities = searchQuery.switchMap { query ->
        allCities.switchMap { list ->
            MutableLiveData<List<CityResponse>>(list.filter { it.name.orEmpty().contains(query.orEmpty(), ignoreCase = true) })
        }
    }
}
