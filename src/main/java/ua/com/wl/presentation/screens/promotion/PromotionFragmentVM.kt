/*
 * Reads the navigation args from the assisted Bundle, pages the promotion's offers, and loads the
 * promotion itself whenever uiEvent receives LOAD. The promotion lands in promotionLiveData, and
 * the load's progress and outcome in uiStateLiveData.
 */
package ua.com.wl.presentation.screens.promotion

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/**
 * A promotion with its conditions, and the offers it takes in (paged). LOAD reloads the promotion.
 */
class PromotionFragmentVM @AssistedInject constructor(
    @Assisted bundle: Bundle,
    application: Application,
    cartInteractor: CartInteractor,
    configurator: Configurator,
    shopsInteractor: ShopsInteractor,
    offersInteractor: OffersInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    businessDataStore: BusinessDataStore,
    analytics: Analytics,
) : StatelessFragmentViewModel(application) {
    /**
     * The promotion id, and the shop and cart flags passed on to the offer screen, all come from
     * these args.
     */
    val args = PromotionFragmentArgs.fromBundle(bundle)

    val promotionLiveData = MutableLiveData<PromotionResponse?>()
    val uiStateLiveData = MutableLiveData<UiState<Unit>?>(UiState.NONE)
    /** The offers list's load state, fed by the screen's adapter. */
    val pagingStateFlow = MutableStateFlow<PagingUiState>(PagingUiState.NONE)
    val uiEvent = MutableLiveData<UiEvent>()

    /**
     * Pages of 20, cached in viewModelScope, so a new view collecting this gets the pages already
     * loaded instead of a fresh load.
     */
    val offers = promotionsInteractor.getPromotionOffers(args.promotionId, PagingConfig(20)).cachedIn(viewModelScope)

    /**
     * Every other event is ignored. LiveData delivers each value set, even one equal to the last,
     * so setting LOAD again reloads.
     */
    private val eventObserver = Observer<UiEvent> { if (it == UiEvent.LOAD) load() }

    init {
        // Uses observeForever because the view model has no lifecycle owner, and the observer is
        // removed in onCleared.
        uiEvent.observeForever(eventObserver)
    }

    override fun onCleared() = uiEvent.removeObserver(eventObserver)

    private fun load() = viewModelScope.launch {
        uiStateLiveData.value = UiState.Loading()
        // On failure, promotionLiveData keeps its last value. map {} drops the promotion so the
        // state holds only Unit, as the type of uiStateLiveData needs.
        uiStateLiveData.value = promotionsInteractor.getPromotion(args.promotionId).onSuccess { promotionLiveData.value = it }.map {}.toUiState()
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<PromotionFragmentVM>
}
