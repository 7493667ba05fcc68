/*
 * Loads the current shop chain whenever the view posts LOAD or REFRESH to uiEvent; other events
 * are ignored. Each load first puts Loading into error, marked as a refresh only for REFRESH, then
 * the state built from the result, and a successful read also sets chain. The Observable callbacks
 * are kept in a registry so data binding can register.
 */
package ua.com.wl.presentation.screens.chain

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/**
 * The current shop chain: LOAD (first time, retry) and REFRESH (pull to refresh) events read it
 * again; [error] carries the state of that read.
 */
class ChainFragmentVM(
    application: Application,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    val chain = MutableLiveData<Chain>()
    val error = MutableLiveData<UiState<*>>(UiState.NONE)
    val uiEvent = MutableLiveData<UiEvent>()

    init {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope; loads run one after another inside
            // it, so an event posted during a load is handled after that load ends.
            uiEvent.asFlow().collect { if (it == UiEvent.LOAD || it == UiEvent.REFRESH) load(it == UiEvent.REFRESH) }
        }
    }

    private suspend fun load(isRefresh: Boolean) {
        // Set before the read so the view shows progress; isRefresh is true only for REFRESH. A
        // failed read leaves chain at its last value.
        error.value = UiState.Loading(isRefresh)
        error.value = shopsInteractor.getCurrentShopChain().onSuccess { chain.value = it }.toUiState()
    }
}
