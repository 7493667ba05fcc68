/*
 * Turns the typed query into a paged search of one shop's offers and holds the list's state for
 * the layout. searchQuery starts empty, so the list starts empty with state NONE. Each new query
 * value replaces the running search through flatMapLatest. A blank query, such as only spaces,
 * gives no request at all: empty data and NONE.
 */
package ua.com.wl.presentation.screens.offers.search

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.PagingStateHolder
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The offers of a shop ("shop_id") whose name holds the search query, and the state of their
 * list, which the layout binds: with no query yet the list is in its initial state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchOffersFragmentVM(
    extras: Bundle,
    application: Application,
    offersInteractor: OffersInteractor,
) : StatelessFragmentViewModel(application), Observable, PagingStateHolder {
    /**
     * NONE while nothing is searched; otherwise the adapter's last load state.
     */
    override val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /**
     * Keeps the layout's data binding listeners for this Observable.
     */
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    /**
     * Without "shop_id" in the extras this is 0.
     */
    val shopId = extras.getInt("shop_id")
    /**
     * Written by the fragment's query listener on every change; a StateFlow ignores setting the
     * same text again.
     */
    val searchQuery = MutableStateFlow("")

    // A cleared query brings back the initial state at once, whether or not the list's load state changes
    val offers = searchQuery.onEach { if (it.isBlank()) pagingUiState.value = PagingUiState.NONE }.flatMapLatest { query ->
        if (query.isBlank()) flowOf(PagingData.empty<OfferResponse>()) else offersInteractor.getOffers(shopId, null, query, PagingConfig(20))
    }.cachedIn(viewModelScope)

    /** The list's load state, as its adapter tells it. */
    fun onLoadState(state: PagingUiState) {
        // While the query is blank the state stays NONE, whatever load states the empty list
        // reports.
        pagingUiState.value = if (searchQuery.value.isBlank()) PagingUiState.NONE else state
    }
}
