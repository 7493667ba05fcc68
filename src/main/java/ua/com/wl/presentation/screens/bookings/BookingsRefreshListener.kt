/*
 * Refreshes the bookings on a swipe-to-refresh gesture by launching fragment.reloadBookings() as a
 * coroutine in the fragment's viewLifecycleScope.
 */
package ua.com.wl.presentation.screens.bookings

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope

class BookingsRefreshListener(val fragment: BookingsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewLifecycleScope.launch {
            fragment.reloadBookings()
        }
    }
}
