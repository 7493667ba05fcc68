/*
 * Loads one shop and exposes it with a load state. Loading is driven by UiEvent values that
 * ShopFragment observes and passes back to onEvent. The data-binding Observable methods ignore
 * registrations.
 */
package ua.com.wl.presentation.screens.shop

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/** One shop of the business, loaded by the "shop_id" argument; LOAD (the error page's retry) and REFRESH load it again. */
class ShopFragmentVM(
    extras: Bundle,
    application: Application,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application), Observable {
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {}

    private val shopId = extras.getInt("shop_id")

    val shop = MutableLiveData<Shop>()
    val uiState = MutableLiveData<UiState<Shop>>(UiState.NONE)
    /**
     * Starts at LOAD, so the first observer's replay starts the first load. When a view is
     * recreated, the current event is replayed too and the shop loads again.
     */
    val uiEvent = MutableLiveData<UiEvent>(UiEvent.LOAD)

    /**
     * Every other event is ignored; REFRESH differs from LOAD only by marking the loading state as
     * a refresh.
     */
    fun onEvent(event: UiEvent) {
        if (event == UiEvent.LOAD || event == UiEvent.REFRESH) load(event == UiEvent.REFRESH)
    }

    private fun load(isRefresh: Boolean) = viewModelScope.launch {
        uiState.value = UiState.Loading(isRefresh)
        // shop is set only on success, so a failed refresh keeps the last shop while uiState takes
        // whatever toUiState makes of the failure.
        uiState.value = shopsInteractor.getShop(shopId, null).onSuccess { shop.value = it }.toUiState()
    }
}
