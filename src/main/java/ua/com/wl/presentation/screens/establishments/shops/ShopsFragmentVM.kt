/*
 * Exposes a paged shop list that follows the chosen city and the search text. Cities arrive from
 * the current-city observation started in onCreate, pass through the filteredCityId delegate into
 * cityIdFlow, and drive pagingData. Each new city restarts the search pipeline, and each search
 * value that gets through starts a new fetch. While no city is known, only the loader flow is
 * emitted; otherwise the loader flow comes first, then the cached shop pages.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.app.Application
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.utils.createDefaultPagingConfig
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.loaderFlow

class ShopsFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application), Observable {
    /**
     * Callbacks are dropped, so data-binding listeners added here are never notified.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}


    val searchQuery = MutableStateFlow<String?>(null)

    /**
     * Null means no city yet; -1 is passed to getShops as a null city.
     */
    internal val cityIdFlow = MutableStateFlow<Int?>(null)

    /**
     * Read once at construction, so fetchCurrentChainId uses this value for the view model's whole
     * lifetime.
     */
    private val chainsEnabled = shopsInteractor.isChainsEnabled()

    @JvmField
    val uiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /**
     * The comparator treats any two non-null queries as equal, so only a change to or from null
     * restarts the fetch: null→"a" emits, "a"→"ab" is suppressed, "ab"→null emits.
     */
    val pagingData: Flow<PagingData<Shop>> = cityIdFlow.flatMapLatest { cityId ->
        searchQuery
            .distinctUntilChanged { old, new -> new != null && old != null }
            .flatMapLatest { text ->
                flow {
                    //return@flow if not choose city
                    if (cityId == null) {
                        emitAll(loaderFlow())
                        return@flow
                    }

                    val showCHV = configurator.shouldFilter()
                    val newConfig = createDefaultPagingConfig()

                    val chain = fetchCurrentChainId()

                    // cachedIn(viewModelScope) lets a new collector of this result reuse the
                    // loaded pages instead of starting again.
                    val result = shopsInteractor.getShops(
                        cityId = if (cityId == -1) null else cityId,
                        chainId = chain,
                        shopTypes = null,
                        searchQuery = text,
                        filter = showCHV,
                        showClosed = true,
                        filterAllowedForOrder = false,
                        pagingConfig = newConfig
                    ).cachedIn(viewModelScope)

                    // flattenConcat emits result only after loaderFlow completes.
                    emitAll(
                        flowOf(loaderFlow(), result).flattenConcat()
                    )
                }
            }
    }

    /**
     * Assignments go through CityIdObservable, and reads return the last assigned id.
     */
    var filteredCityId: Int? by CityIdObservable(this)
    internal var cityUpdateJob: Job? = null

    /**
     * Yields null when chains are disabled or getOrNull returns no chain.
     */
    private suspend fun fetchCurrentChainId(): Int? {
        return shopsInteractor
            .takeIf { chainsEnabled }
            ?.getCurrentShopChain()
            ?.getOrNull()
            ?.id
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Collected from the view's creation, so the list loads for the current city at once; every
        // city emission is written through CityIdObservable, which ignores repeats of the same id.
        viewModelScope.launch(ioDispatcher) {
            shopsInteractor
                .observeCurrentCity()
                .collectLatest { filteredCityId = it?.id }
        }
    }
}
