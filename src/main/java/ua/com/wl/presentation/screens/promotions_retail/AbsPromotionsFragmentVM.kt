/*
 * Holds the promotion type filter, the paged promotions that follow it, and a list state flow. It
 * implements data binding's Observable by keeping callbacks in a PropertyChangeRegistry.
 */
package ua.com.wl.presentation.screens.promotions_retail

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The promotions, paged, of the chosen type (DISCOUNT, CASH_BACK, or null for all), and the state
 * of their list.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class AbsPromotionsFragmentVM(application: Application, promotionsInteractor: PromotionsInteractor) :
    StatelessFragmentViewModel(application), Observable {
    val type = MutableStateFlow<String?>(null)

    /**
     * Each new type cancels the previous pager and starts getPromotions with pages of 20, and
     * cachedIn keeps the latest pages across collectors. For example, changing type from null to
     * DISCOUNT drops the pages of all promotions and loads the discount ones.
     */
    val promotions = type.flatMapLatest { promotionsInteractor.getPromotions(it, PagingConfig(20)) }.cachedIn(viewModelScope)

    @JvmField
    val uiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    /**
     * Keeps the callbacks that data binding adds and removes.
     */
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)
}
