package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion

/**
 * DiffUtil callback for comparing [OfferPromotion] items.
 */
object OfferPromoDiff : DiffUtil.ItemCallback<OfferPromotion>() {
    /**
     * Checks if two items have the same content.
     *
     * @param oldItem The old item in the list.
     * @param newItem The new item in the list.
     * @return Whether the item contents are the same.
     */
    override fun areContentsTheSame(oldItem: OfferPromotion, newItem: OfferPromotion): Boolean =
        oldItem == newItem

    /**
     * Checks if two items represent the same object.
     *
     * @param oldItem The old item in the list.
     * @param newItem The new item in the list.
     * @return Whether the items represent the same object.
     */
    override fun areItemsTheSame(oldItem: OfferPromotion, newItem: OfferPromotion): Boolean =
        oldItem.id == newItem.id
}
