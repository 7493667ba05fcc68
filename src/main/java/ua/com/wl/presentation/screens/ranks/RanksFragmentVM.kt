/*
 * Loads the loyalty ranks once, when the view model is created, and publishes both the list and a
 * paging-style state for the layout. Both LiveData fields are written in the same coroutine step,
 * so after the load they agree.
 */
package ua.com.wl.presentation.screens.ranks

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.PagingUiState

/** All ranks of the loyalty programme with the consumer's progress, loaded once. */
class RanksFragmentVM(
    application: Application,
    consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application), Observable {

    val ranks = MutableLiveData<List<RankResponse>?>()
    @JvmField
    val pagingUiState = MutableLiveData<PagingUiState>(PagingUiState.Loading(true))

    /**
     * Holds the callbacks that data binding adds and removes through the two Observable methods
     * below.
     */
    private val callbacks = PropertyChangeRegistry()

    init {
        viewModelScope.launch {
            // A failed call gives null: ranks then stays null and the state becomes Error. A
            // success with no ranks still counts as loaded, with the empty flag true.
            val result = consumerInteractor.getRanks().getOrNull()
            ranks.value = result
            pagingUiState.value = if (result == null) PagingUiState.Error else PagingUiState.Loaded(true, result.isEmpty())
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)
}
