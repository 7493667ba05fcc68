/*
 * Factories of layout-manager builders in the (Context) -> LayoutManager form that
 * AttrsRecyclerView.setLayoutManager takes.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.managers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object LayoutManagers {

    /**
     * Defaults to two columns, vertical and not reversed.
     */
    @JvmStatic
    fun verticalGridLayout(spanCount: Int = 2): (Context) -> RecyclerView.LayoutManager =
        { context -> GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false) }
}
