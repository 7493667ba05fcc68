/*
 * Holds one reservation's state, which goes from NONE to Loading when load is called, then to the
 * interactor's Success or Failure.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.UiState

/** One table reservation, loaded by its id. */
class BookingFragmentVM(application: Application, private val ordersInteractor: OrdersInteractor) :
    StatelessFragmentViewModel(application) {

    val booking = MutableLiveData<UiState<Booking>>(UiState.NONE)

    fun load(id: Int) {
        // Loading is set at once, so the screen clears its text before the request ends.
        booking.value = UiState.Loading()
        viewModelScope.launch {
            booking.value = ordersInteractor.getBooking(id).toUiState()
        }
    }
}
