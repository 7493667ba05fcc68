/*
 * Maps a paging state onto three views: the progress spinner for a first load, the list for loaded
 * rows or a refresh, and the swipe layout's spinner for a refresh only. A null state hides the
 * progress, hides the list and stops the refreshing.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ua.com.wl.presentation.screens.PagingUiState

object AttrsPagingUiState {

    /** The progress shows while a first page (not a pull to refresh) loads. */
    @JvmStatic
    fun bindProgress(view: View, state: PagingUiState?) {
        view.visibility = if (state is PagingUiState.Loading && !state.isRefresh) View.VISIBLE else View.GONE
    }

    /** The list shows once a page with rows has been loaded, and stays while it refreshes; an empty result leaves the stub alone. */
    @JvmStatic
    fun bindList(view: View, state: PagingUiState?) {
        val shown = state is PagingUiState.Loaded && !state.isEmpty || state is PagingUiState.Loading && state.isRefresh
        // INVISIBLE rather than GONE keeps the list's space in the layout.
        view.visibility = if (shown) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun bindRefreshing(layout: SwipeRefreshLayout, state: PagingUiState?) {
        AttrsSwipeRefreshLayout.setRefreshing(layout, state is PagingUiState.Loading && state.isRefresh)
    }
}
