/*
 * Gives every RecyclerView item the same horizontal margin on both sides, read once from a
 * dimension resource.
 */
package ua.com.wl.presentation.screens.ranks

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R

class HorizontalMarginItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The pixel dimension is cut down to an Int, so 12.7 becomes 12.
     */
    val margin =
        context.resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Top and bottom are left unchanged.
        with(outRect) {
            left = margin
            right = margin
        }
    }
}
