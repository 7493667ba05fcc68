/*
 * Turns a swipe-to-refresh gesture into a reload of the fragment's coupon adapter, launched in the
 * fragment's lifecycleScope so that the work is cancelled when the fragment is destroyed.
 */
package ua.com.wl.presentation.screens.coupons

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.paging.reload

internal class RefreshListener(private val fragment: CouponsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment) {
            lifecycleScope
                .launch {
                    adapter.reload()
                }
        }
    }
}
