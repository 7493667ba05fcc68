/*
 * Shared DiffUtil callback for lists of shops.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * Shops are matched by id. Content changes rely on Shop equals.
 */
object ShopDiff {
    val diffCallback = object : DiffUtil.ItemCallback<Shop>() {
        // The same id means the same row, so a changed shop is updated in place rather than
        // removed and inserted.
        override fun areItemsTheSame(oldItem: Shop, newItem: Shop): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Shop, newItem: Shop): Boolean = oldItem == newItem
    }
}
