/*
 * Matches coupons by id for identity and by equality for content, so an edited coupon with the
 * same id is rebound rather than moved.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse

object CouponDiff : DiffUtil.ItemCallback<CouponResponse>() {
    override fun areItemsTheSame(oldItem: CouponResponse, newItem: CouponResponse): Boolean =
        oldItem.id == newItem.id


    override fun areContentsTheSame(oldItem: CouponResponse, newItem: CouponResponse): Boolean =
        oldItem == newItem
}
