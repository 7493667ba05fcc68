/*
 * Loads one shop and its cart on creation and on refresh, and keeps the shop, the cart and the
 * load state in LiveData for the binding. Checkout is signalled through uiState, not by navigating
 * here.
 */
package ua.com.wl.presentation.screens.cart

import android.app.Application
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.api.responses.offer.CartResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/** The cart of one shop (the "shop_id" extra): its lines and sum, and the way on to checkout. */
class CartFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val cartInteractor: CartInteractor,
    private val shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application), Observable {

    // The cart's binding observes its view model as a whole
    private val callbacks = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    /**
     * A missing shop_id extra reads as 0.
     */
    val shopId = extras.getInt("shop_id")
    val shop = MutableLiveData<Shop?>()
    val cart = MutableLiveData<CartResponse?>()
    val loading = MutableLiveData<UiState<Unit>>(UiState.NONE)
    val uiState = MutableLiveData(CartUiState.NONE)

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            loading.value = UiState.Loading()
            // The shop is fetched before the cart, and a failed fetch sets the shop to null
            // without stopping the cart load.
            shop.value = shopsInteractor.getShop(shopId, null).getOrNull()
            // On error the previous cart stays in place, and only the load state turns to Failure.
            cartInteractor.getCart(shopId)
                .onSuccess { cart.value = it; loading.value = UiState.Success(Unit) }
                .onError { loading.value = UiState.Failure(it) }
        }
    }

    /** Checkout needs something in the cart. */
    fun onNextClicked() {
        // This checks the cart's count, not its line list. With no cart loaded the count is 0 and
        // nothing happens.
        if ((cart.value?.count ?: 0) > 0) uiState.value = CartUiState.ORDERING
    }

    /**
     * The assisted factory passes the extras Bundle in, and the injector supplies the rest of the
     * constructor.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<CartFragmentVM>
}
