/*
 * RecyclerView decoration factories that turn dimension values into offsets for each item. Each
 * decoration works from the item's adapter position and the state's item count, so the offsets
 * follow changes in list length.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemDecorators {

    companion object {

        /** Vertical list: `start` above the first item, `between` between items, `end` below the last. */
        @JvmStatic
        fun linearSpaceDecoration(start: Float, between: Float, end: Float) = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val last = state.itemCount - 1
                // A list with a single item gets both start above and end below; floats are
                // truncated, so 7.9 becomes 7 pixels.
                outRect.top = if (position == 0) start.toInt() else between.toInt()
                outRect.bottom = if (position == last) end.toInt() else 0
            }
        }

        /** Grid: `edge` around the grid, `horizontal` between columns, `vertical` between rows. */
        @JvmStatic
        fun gridDecoration(edge: Float, horizontal: Float, vertical: Float) = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Without a GridLayoutManager, one span is assumed and the grid behaves as a
                // single column.
                val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val position = parent.getChildAdapterPosition(view)
                val column = position % spans
                // Inner sides get half the gap each, so two neighbouring cells add up to the full
                // horizontal gap.
                outRect.left = if (column == 0) edge.toInt() else (horizontal / 2).toInt()
                outRect.right = if (column == spans - 1) edge.toInt() else (horizontal / 2).toInt()
                outRect.top = if (position < spans) edge.toInt() else vertical.toInt()
                // For 4 items in 2 spans, positions 2 and 3 meet position >= 2 and get the edge
                // below.
                outRect.bottom = if (position >= state.itemCount - spans) edge.toInt() else 0
            }
        }
    }
}
