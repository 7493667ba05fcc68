/*
 * Exposes the consumer's reservations as a paged stream of 20 a page, cached in the view model's
 * scope so a recreated screen reuses the pages it already loaded.
 */
package ua.com.wl.presentation.screens.bookings

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OrdersInteractor

/** The consumer's table reservations, newest first, page by page. */
class BookingsFragmentVM(application: Application, ordersInteractor: OrdersInteractor) :
    StatelessFragmentViewModel(application) {

    val bookings = ordersInteractor.getBookings(PagingConfig(pageSize = 20)).cachedIn(viewModelScope)
}
