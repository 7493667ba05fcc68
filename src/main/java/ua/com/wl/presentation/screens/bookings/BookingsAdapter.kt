/*
 * Shows each booking as a list row with its time formatted by the app's 12- or 24-hour setting.
 * onCreateViewHolder inflates item_booking into a BookingItemViewHolder, and onBind fills the time
 * and forwards a debounced tap to the adapter's onItemClick.
 */
package ua.com.wl.presentation.screens.bookings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import org.koin.java.KoinJavaComponent
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.databinding.ItemBookingBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.formatTime

class BookingsAdapter : RecyclerViewPagingAdapter<Booking, BookingsAdapter.BookingItemViewHolder>(null) {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return BookingItemViewHolder(parent.inflate(R.layout.item_booking))
    }

    inner class BookingItemViewHolder(
        view: View,
        val configurator: Configurator = KoinJavaComponent.get(Configurator::class.java)
    ) : LifecycleBindingViewHolder<ItemBookingBinding, Booking>(view) {

        override fun onBind(booking: Booking) {
            // "hh" with "a" renders 14:30 as 02:30 PM, while "HH" keeps it as 14:30.
            val pattern = if (configurator.is12HourFormat()) "hh:mm a" else "HH:mm"
            binding.textTime.setText(formatTime(booking.dateTime, pattern))

            // debounce interval and the boolean flag keep their defaults
            itemView.onClickDebounced(scope = lifecycleScope) {
                // The qualified this reaches the enclosing adapter, which is why the holder is an
                // inner class.
                this@BookingsAdapter.onItemClick(booking)
            }
        }
    }
}
