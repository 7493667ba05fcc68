/*
 * Pages the offers of one rubric of one shop, 20 per page, and holds the list's state for the
 * layout. The fragment passes in every adapter load state. onLoadState rewrites it while the
 * cache-preferred flag is unset or true, and lets it through unchanged once a pull to refresh has
 * set it false.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.PagingStateHolder
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The offers of one rubric ("rubric") of a shop ("shop_id"), paged, and the state of their list,
 * which the layout binds. Until a pull to refresh turns [IS_DB_CACHE_PREFERRED] off, a load of the
 * list is its first showing (the progress), after it a refresh (the pull's spinner).
 */
class RubricOffersFragmentVM(
    extras: Bundle,
    application: Application,
    offersInteractor: OffersInteractor,
) : StatefulFragmentViewModel(application, SavedStateHandle()), Observable, PagingStateHolder {
    /**
     * NONE until the adapter reports its first load state.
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
     * cachedIn keeps loaded pages in viewModelScope, so a recreated page view gets them back
     * without reloading.
     */
    val offers = offersInteractor.getOffers(shopId, null, null, PagingConfig(20), extras.getString("rubric")).cachedIn(viewModelScope)

    /** The list's load state, as its adapter tells it. */
    fun onLoadState(state: PagingUiState) {
        // An absent flag counts as true, so until a pull sets it false every load is treated as a
        // first showing.
        val isCachePreferred = savedState.get<Boolean>(IS_DB_CACHE_PREFERRED) ?: true
        // Only Loading is rewritten: with the flag absent, any Loading becomes Loading(false).
        // After a pull sets it false, a Loading goes out as the adapter gave it. Other states
        // always pass through.
        pagingUiState.value = if (state is PagingUiState.Loading && isCachePreferred) PagingUiState.Loading(false) else state
    }

    companion object {
        /**
         * Key in savedState, shared with RubricOffersFragment's refresh listener.
         */
        const val IS_DB_CACHE_PREFERRED = "is_db_cache_preferred"
    }
}
