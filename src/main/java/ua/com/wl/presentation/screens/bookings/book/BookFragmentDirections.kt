/*
 * Describes the same booking action with the same Bundle keys as BookingsFragmentDirections. Here
 * toHome defaults to true, so Booking(5) sends to_home = true.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class BookFragmentDirections {

    data class Booking(val tableReservationId: Int, val toHome: Boolean = true) : NavDirections {

        override val actionId: Int
            get() = R.id.booking

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("table_reservation_id", this.tableReservationId)
                result.putBoolean("to_home", this.toHome)
                return result
            }
    }

    companion object
}
