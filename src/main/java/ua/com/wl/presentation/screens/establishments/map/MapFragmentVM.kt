/*
 * Keeps the shop list and the selected shop for a map screen, and reloads shops when the current
 * city or the position changes. onCreate copies the current city id into cityId. The init
 * collector reacts to that and to position, calling loadShops, which fetches one page of up to 200
 * shops and publishes it to shops. selectShop picks from the last published list.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.app.Application
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.utils.ioDispatcher

class MapFragmentVM(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore,
) : StatelessFragmentViewModel(application), Observable {
    /**
     * Both callbacks are no-ops, so registered data-binding listeners are never notified.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}


    val position: MutableStateFlow<String?> = MutableStateFlow(null)
    private val cityId: MutableStateFlow<Int?> = MutableStateFlow(null)

    val selectedShop: MutableLiveData<Shop?> = MutableLiveData()
    val shops: MutableStateFlow<List<Shop>?> = MutableStateFlow(null)

    val chainFilterEnabled: Boolean = shopsInteractor.isChainsEnabled()

    init {
        viewModelScope.launch(ioDispatcher) {
            // collectLatest cancels the inner position collector on each new city id, so the shops
            // reload with the new city and the current position.
            cityId.collectLatest { cityId ->
                position.distinctUntilChanged { old, new -> old != null && new != null }.collectLatest { position ->
                    loadShops(cityId, position)
                }
            }
        }
    }

    private suspend fun fetchCurrentChainId(): Int? {
        // With chains disabled, shops are not filtered by chain.
        if (!chainFilterEnabled) return null
        return shopsInteractor.getCurrentShopChain().getOrNull()?.id
    }

    private suspend fun loadShops(cityId: Int?, position: String?) {
        withContext(ioDispatcher) {
            shopsInteractor.getShops(
                cityId = cityId.takeIf { it != -1 }, // -1 is passed on as no city
                hideWithoutHallById = configurator.isHideWithoutHall(),
                chainId = fetchCurrentChainId(),
                position = position,
                page = 1,
                pageSize = 200,
            )
        }.onSuccess {
            // The old selection is dropped because it belongs to the previous list, and emitting
            // null first means a list equal to the current one still counts as a new value.
            selectedShop.updateValue(null)
            shops.emit(null)
            shops.emit(it)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<StatelessFragmentViewModel>.onCreate(owner)

        viewModelScope.launch(ioDispatcher) {
            // A null city becomes a null cityId.
            shopsInteractor.observeCurrentCity().collectLatest { city ->
                cityId.value = city?.id
            }
        }
    }

    fun selectShop(shopId: Int?) {
        // The selection becomes null when no list is loaded or no shop has this id.
        selectedShop.updateValue(shops.value?.find { shop: Shop -> shop.id == shopId })
    }
}
