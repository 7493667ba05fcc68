/*
 * Holds the checkout state for one shop's cart and sends it as a pre-order. On creation one
 * coroutine loads the profile, then the current chain when chains are on, then the cart, then the
 * shop. A shop with no pre-order params gets one person plus the profile's name and phone. Every
 * later form change goes through update, which replaces shop.value with a copy carrying new
 * params, so shop is the single holder of the draft order. SUBMIT reads those params and reports
 * progress and outcome through uiState.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.shop.Cart
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getOrderingDateTime
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/**
 * Checkout of the cart of one shop (the "shop_id" extra): the pre-order's delivery type, date and
 * time, persons, comment and payment live in the shop's pre-order params until they are sent.
 */
class OrderingFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val cartInteractor: CartInteractor,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    val configurator: Configurator,
) : StatelessFragmentViewModel(application) {

    /**
     * Read once at construction; getInt gives 0 when the extra is absent, and that 0 is then used
     * for the cart, shop and pre-order calls.
     */
    private val shopId = extras.getInt("shop_id")

    val shop = MutableLiveData<Shop?>()
    val chain = MutableLiveData<Chain?>()
    val cart = MutableLiveData<Cart?>()
    val deliveryPrice = MutableLiveData<Float?>()
    val totalPrice = MutableLiveData<Float?>()
    val uiEvent = MutableStateFlow<OrderingUiEvent?>(null)
    val uiState = MutableLiveData<UiState<BasePreOrderResponse>>(UiState.NONE)

    init {
        viewModelScope.launch {
            // Fetched first so its name and phone can fill new pre-order params below; a failed
            // fetch leaves profile null and those two fields null.
            val profile = consumerInteractor.getProfile().getOrNull()
            if (shopsInteractor.isChainsEnabled()) chain.value = shopsInteractor.getCurrentShopChain().getOrNull()
            cartInteractor.getCart(shopId).onSuccess {
                // The third Cart value starts at 0f and the total starts equal to the cart price,
                // e.g. a price of 120 gives totalPrice 120f; on failure cart and totalPrice stay
                // null.
                cart.value = Cart(it.count, it.price, 0f)
                totalPrice.value = it.price.toFloat()
            }
            // Params already on the shop are kept as they are; only a shop with none gets the
            // defaults. A failed shop read sets shop to null, after which update and submit do
            // nothing.
            shop.value = shopsInteractor.getShop(shopId, null).getOrNull()?.let {
                it.copy(preOrderParams = it.preOrderParams ?: ShopPreOrderParams(personsCount = 1,
                    customerName = profile?.firstName, customerPhone = profile?.phone))
            }
        }
    }

    /**
     * Applies change to the current params, or to empty ShopPreOrderParams when there are none,
     * and publishes a new Shop copy so observers of shop see the change. Does nothing while shop
     * is null, that is before the init load ends or after it failed.
     */
    private fun update(change: ShopPreOrderParams.() -> ShopPreOrderParams) {
        val current = shop.value ?: return
        shop.value = current.copy(preOrderParams = (current.preOrderParams ?: ShopPreOrderParams()).change())
    }

    /**
     * A new delivery type clears the payment method, so one must be picked again, and submit
     * returns early until it is.
     */
    fun setDeliveryType(type: PreOrderDeliveryType) = update { copy(deliveryType = type, paymentMethod = null) }

    fun setPaymentMethod(method: PreOrderPaymentMethod) = update { copy(paymentMethod = method) }

    fun setDateTime(date: String, time: String) = update { copy(date = date, time = time) }

    /**
     * Routes each form event to a one-field update; PersonsCount stores null for text that is not
     * an integer, e.g. "2" gives 2 while "" or "two" gives null.
     */
    fun handle(event: OrderingUiEvent) {
        when (event) {
            is OrderingUiEvent.NumberTable -> update { copy(tableNumber = event.value) }
            is OrderingUiEvent.StreetName -> update { copy(streetName = event.value) }
            is OrderingUiEvent.HouseNumber -> update { copy(houseNumber = event.value) }
            is OrderingUiEvent.OfficeNumber -> update { copy(officeNumber = event.value) }
            is OrderingUiEvent.HouseEntrance -> update { copy(houseEntrance = event.value) }
            is OrderingUiEvent.FloorNumber -> update { copy(floorNumber = event.value) }
            is OrderingUiEvent.IntercomCode -> update { copy(intercomCode = event.value) }
            is OrderingUiEvent.Comment -> update { copy(comment = event.value) }
            is OrderingUiEvent.PaymentBanknote -> update { copy(paymentBanknote = event.value) }
            is OrderingUiEvent.PersonsCount -> update { copy(personsCount = event.value.toIntOrNull()) }
            // The earliest time the shop can have the order ready
            OrderingUiEvent.TimeAsSoonAsPossible -> shop.value?.getOrderingDateTime(configurator.getScheduleSettings(),
                configurator.getPreOrderMinutes())?.let { setDateTime(it.first, it.second) }
            OrderingUiEvent.SUBMIT -> submit()
        }
    }

    /**
     * Needs shop params and a payment method and returns silently without either. The Loading
     * check stops a second tap from sending a second pre-order while one is in flight.
     */
    private fun submit() {
        val params = shop.value?.preOrderParams ?: return
        val payment = params.paymentMethod ?: return
        if (uiState.value is UiState.Loading) return
        viewModelScope.launch {
            uiState.value = UiState.Loading()
            cartInteractor.createPreOrder(shopId, params, payment)
                .onSuccess { uiState.value = UiState.Success(it) }
                .onError { uiState.value = UiState.Failure(it) }
        }
    }

    /**
     * Lets the DI graph build this view model with the fragment's extras Bundle passed in at
     * creation.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OrderingFragmentVM>
}
