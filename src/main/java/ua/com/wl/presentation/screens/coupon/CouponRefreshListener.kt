/*
 * Turns a swipe-to-refresh gesture into a REFRESH UI event on the coupon fragment's view model,
 * skipping null holders.
 */
package ua.com.wl.presentation.screens.coupon

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ua.com.wl.presentation.screens.UiEvent

class CouponRefreshListener(
    private val fragment: CouponFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel?.uiEvent?.value = UiEvent.REFRESH
    }

}
