/*
 * Holds the paged pre-orders from OrdersInteractor, 20 items per page.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OrdersInteractor

/** The consumer's pre-orders, newest first, page by page. */
class PreOrdersFragmentVM(application: Application, ordersInteractor: OrdersInteractor) :
    StatelessFragmentViewModel(application) {

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a recreated view collects them again
     * without a new load.
     */
    val preOrders = ordersInteractor.getPreOrders(PagingConfig(pageSize = 20)).cachedIn(viewModelScope)
}
