/*
 * Loads the shops once on creation and turns a booking request into a UiState that the form
 * observes.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiState

/** The booking form: the shops with a hall to choose from, and the reservation it sends. */
class BookFragmentVM(
    application: Application,
    private val ordersInteractor: OrdersInteractor,
    shopsInteractor: ShopsInteractor,
) : StatelessFragmentViewModel(application) {

    val shops = MutableLiveData<List<Shop>>(emptyList())
    val uiState = MutableLiveData<UiState<Booking>>(UiState.NONE)

    init {
        // A failed shop load leaves an empty list, so the spinner stays empty and a click sends
        // nothing.
        viewModelScope.launch { shops.value = shopsInteractor.getShops(null, true, null, null, 1, 100).getOrNull().orEmpty() }
    }

    /** Reserves a table in the shop for the date ("yyyy-MM-dd") and time ("HH:mm"). */
    fun book(shopId: Int, date: String, time: String, personsCount: Int) {
        // Loading is set before the coroutine starts, so the form sees it at once.
        uiState.value = UiState.Loading()
        viewModelScope.launch {
            // The date and time are joined with a T, so time "19:00" on date d goes out as
            // dT19:00. The interactor's result becomes Success or Failure.
            uiState.value = ordersInteractor.book(shopId, "${date}T$time", personsCount).toUiState()
        }
    }
}
