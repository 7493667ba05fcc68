/*
 * Binds the refresh spinner, writing isRefreshing only when it differs from the layout's current
 * state.
 */
package ua.com.wl.presentation.views.binding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object AttrsSwipeRefreshLayout {

    @JvmStatic
    fun setRefreshing(layout: SwipeRefreshLayout, refreshing: Boolean) {
        if (layout.isRefreshing != refreshing) layout.isRefreshing = refreshing
    }
}
