/*
 * Keeps the main shell's state and runs the start-up check. checkCityAndShop loads the business
 * info, then raises requireCity if no native city is stored. Otherwise it raises requireShop if
 * chains are on and reading the current chain did not succeed. At most one event is raised per
 * check. The class also acts as a data binding Observable, keeping its callbacks in a
 * PropertyChangeRegistry.
 */
package ua.com.wl.presentation.screens.main

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.BaseViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * State of the main shell: the configurator for the card button's icon, and the prompts to pick a
 * city (none stored) or a shop chain (chains on and none chosen).
 */
class MainActivityVM(
    application: Application,
    @JvmField val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
) : BaseViewModel(application), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    val requireCity = MutableLiveData<MainEvent.RequireCity>()
    val requireShop = MutableLiveData<MainEvent.RequireShop>()

    fun checkCityAndShop() {
        viewModelScope.launch {
            // The chain setting comes with the business info, which is not stored yet on the first start.
            consumerInteractor.loadBusinessInfo()
            // A failed city read counts as no city, so the city prompt always wins over the chain
            // prompt.
            if (shopsInteractor.getNativeCity().getOrNull() == null) {
                requireCity.value = MainEvent.RequireCity
            } else if (shopsInteractor.isChainsEnabled() && shopsInteractor.getCurrentShopChain() !is Result.Success) {
                requireShop.value = MainEvent.RequireShop
            }
        }
    }
}
