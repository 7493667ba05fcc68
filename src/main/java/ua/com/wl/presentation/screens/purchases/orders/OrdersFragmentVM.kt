/*
 * Exposes the orders kept by OrdersInteractor as LiveData and lets the screen ask for a reload.
 * The two meet only through the interactor: refresh returns nothing, and orders re-emits whatever
 * observeOrders sends.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OrdersInteractor

/** The consumer's orders as stored, refreshed from the backend when the tab opens. */
class OrdersFragmentVM(application: Application, private val ordersInteractor: OrdersInteractor) :
    StatelessFragmentViewModel(application) {

    val orders = ordersInteractor.observeOrders().asLiveData()

    /**
     * Fire-and-forget: the launch is cancelled with viewModelScope, and neither its result nor a
     * failure is surfaced here.
     */
    fun refresh() {
        viewModelScope.launch { ordersInteractor.loadOrders(1, 50) }
    }
}
