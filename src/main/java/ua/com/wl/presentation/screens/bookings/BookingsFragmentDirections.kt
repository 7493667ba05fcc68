/*
 * Describes the navigation action to the booking destination. It carries a reservation id and a
 * toHome flag, which are packed into a Bundle as arguments.
 */
package ua.com.wl.presentation.screens.bookings

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class BookingsFragmentDirections {

    data class Booking(val tableReservationId: Int, val toHome: Boolean) : NavDirections {

        override val actionId: Int
            get() = R.id.booking

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments.
                val result = Bundle()
                result.putInt("table_reservation_id", this.tableReservationId)
                result.putBoolean("to_home", this.toHome)
                return result
            }
    }

    companion object
}
