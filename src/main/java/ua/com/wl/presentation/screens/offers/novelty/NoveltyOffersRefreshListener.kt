/*
 * Handles swipe-to-refresh on the novelty offers screen by launching the fragment's
 * attachListenersSuspend in its view lifecycle scope, one coroutine per pull.
 */
package ua.com.wl.presentation.screens.offers.novelty

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope

class NoveltyOffersRefreshListener(
    val fragment: NoveltyOffersFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewLifecycleScope.launch {
            fragment.attachListenersSuspend()
        }
    }
}
