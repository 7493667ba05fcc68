package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.offer.CartResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/**
 * The offer rubrics of one shop (the "shop_id" extra), opened at the "rubric" extra, and the shop's
 * cart, whose count the layout binds. A failed shop request is the failure of [uiState].
 */
class RubricsFragmentVM(
    extras: Bundle,
    application: Application,
    shopsInteractor: ShopsInteractor,
    private val cartInteractor: CartInteractor,
) : StatelessFragmentViewModel(application), Observable {
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    val shopId = extras.getInt("shop_id")
    val rubric = extras.getString("rubric")
    val rubrics = MutableLiveData<List<String>>()
    val cart = MutableLiveData<CartResponse?>()
    val uiState = MutableLiveData<UiState<Unit>>(UiState.NONE)

    init {
        viewModelScope.launch {
            shopsInteractor.getShop(shopId, null)
                .onSuccess { rubrics.value = it.rubrics.orEmpty() }
                .onError { uiState.value = UiState.Failure(it) }
        }
    }

    fun loadCart() = viewModelScope.launch { cartInteractor.getCart(shopId).onSuccess { cart.value = it } }

    /** Puts one more of the offer in the shop's cart. */
    fun addToCart(offer: OfferResponse) = viewModelScope.launch {
        val count = cart.value?.items?.firstOrNull { it.offer.id == offer.id }?.count ?: 0
        cartInteractor.setCount(shopId, offer.id, count + 1).onSuccess { cart.value = it }
    }
}
