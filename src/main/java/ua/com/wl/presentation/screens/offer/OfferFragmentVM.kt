/*
 * Drives one offer screen through LiveData. The fragment writes events into uiEvent, and an
 * observer that lives as long as the view model turns LOAD into load() and CollectBonuses into
 * collectBonuses(). Each coroutine writes its results into the fields the screen observes. The
 * shop id may be unknown on arrival; it is then filled from the loaded offer, and every later cart
 * call uses it.
 */
package ua.com.wl.presentation.screens.offer

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Cart
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.NetworkStatusTracker

/**
 * One offer of a shop: the offer with its amount in the shop's cart, the shop and the consumer's
 * rank. LOAD reloads them all; CollectBonuses collects the offer's bonuses.
 */
class OfferFragmentVM @AssistedInject constructor(
    @Assisted bundle: Bundle,
    application: Application,
    private val cartInteractor: CartInteractor,
    private val shopsInteractor: ShopsInteractor,
    private val offersInteractor: OffersInteractor,
    consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore,
    private val analytics: Analytics,
    val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker,
) : StatelessFragmentViewModel(application) {
    /**
     * Parsed from the bundle the assisted factory passes in, which holds the same arguments the
     * fragment reads.
     */
    private val args = OfferFragmentArgs.fromBundle(bundle)
    /**
     * A var because zero means no shop was given, and load() may replace it with the offer's own
     * shop.
     */
    private var shopId = args.shopId

    val offer = MutableLiveData<Offer?>()
    val cart = MutableLiveData<Cart?>()
    val shop = MutableLiveData<Shop?>()
    val rank = consumerInteractor.observeRank().asLiveData()
    val isLogWithoutRegistration = MutableLiveData<Boolean?>()
    val uiState = MutableLiveData<UiState<Unit>?>(UiState.NONE)
    val bonusesState = MutableLiveData<OfferUiState?>()
    val businessInfo = businessDataStore.businessInfoFlow().asLiveData()
    val networkStatus = networkStatusTracker.networkStatus.asLiveData()
    val uiEvent = MutableLiveData<UiEvent>()

    private val eventObserver = Observer<UiEvent> { event ->
        when (event) {
            UiEvent.LOAD -> load()
            // While a collection is in flight, a repeated tap sends nothing.
            OfferUiEvent.CollectBonuses -> if (bonusesState.value != OfferUiState.BonusesCollecting) collectBonuses()
        }
    }

    init {
        // observeForever needs no lifecycle owner, so events arrive even when there is no view.
        // onCleared removes the observer so the LiveData stops holding this view model.
        uiEvent.observeForever(eventObserver)
    }

    override fun onCleared() = uiEvent.removeObserver(eventObserver)

    private fun load() = viewModelScope.launch {
        uiState.value = UiState.Loading()
        when (val result = offersInteractor.getOffer(args.offerId)) {
            is Result.Failure -> uiState.value = UiState.Failure(result.error)
            is Result.Success -> {
                // Example: opened with shopId 0 for offer 12 of shop 7, shopId becomes 7 here and
                // later cart changes go to shop 7. If the offer has no shop, shopId stays 0, the
                // shop is null and the count is 0.
                if (shopId == 0) shopId = result.value.shopId ?: 0
                shop.value = if (shopId == 0) null else shopsInteractor.getShop(shopId, null).getOrNull()
                // A consumer logged in without registration gets no cart request. Otherwise the
                // count is that offer's line in the shop's cart, or 0 when the call fails or the
                // offer is not in the cart.
                val count = if (shopId == 0 || isLogWithoutRegistration.value == true) 0 else
                    cartInteractor.getCart(shopId).getOrNull()?.items?.firstOrNull { it.offer.id == args.offerId }?.count ?: 0
                offer.value = result.value.toOffer(count)
                // The offer is set first because showCount reads it to price the cart.
                showCount(count)
                uiState.value = UiState.Success(Unit)
            }
        }
    }

    private fun showCount(count: Int) {
        val offer = offer.value ?: return
        // Example: count 3, price 12.5 and no weight step give Cart(3, 37.5, 3.0). A missing price
        // counts as 0 and a missing step as 1.
        cart.value = Cart(count, count * (offer.price ?: 0.0), count * (offer.weightStep ?: 1f))
    }

    fun incOfferPreOrderCounter() = changeCount(+1)

    fun decOfferPreOrderCounter() = changeCount(-1)

    /** Puts one more (or one less) of the offer in the shop's cart. */
    private fun changeCount(step: Int) = viewModelScope.launch {
        // The new count never goes below 0, so decreasing from 0 still sends 0. The count shown
        // comes from the returned cart rather than from this sum, and it stays unchanged when the
        // request fails.
        val count = ((cart.value?.count ?: 0) + step).coerceAtLeast(0)
        cartInteractor.setCount(shopId, args.offerId, count).getOrNull()?.let { response ->
            showCount(response.items.firstOrNull { it.offer.id == args.offerId }?.count ?: 0)
        }
    }

    private fun collectBonuses() = viewModelScope.launch {
        // Collecting is set before the request so the event check above blocks repeats. The result
        // replaces it either way, and the fragment shows a toast for it.
        bonusesState.value = OfferUiState.BonusesCollecting
        bonusesState.value = when (val result = offersInteractor.collectBonuses(args.offerId)) {
            is Result.Success -> {
                // Only the two bonus flags are taken from the response; the rest of the loaded
                // offer is kept.
                offer.value = offer.value?.copy(canCollectBonuses = result.value.canCollectBonuses,
                    isBonusesCollected = result.value.isBonusesCollected)
                OfferUiState.BonusesCollected(true, null)
            }
            is Result.Failure -> OfferUiState.BonusesCollected(false, result.error)
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OfferFragmentVM>
}
