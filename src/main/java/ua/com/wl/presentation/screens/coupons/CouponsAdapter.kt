/*
 * Binds paged coupons into item_coupon cards through the layout's item variable and reports taps
 * through onCouponClick.
 */
package ua.com.wl.presentation.screens.coupons

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import io.uployal.mashket.R
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.databinding.ItemCouponBinding
import ua.com.wl.utils.CouponDiff
import ua.com.wl.dlp.BR

/** The coupons as cards; a tap on one calls [onCouponClick]. */
class CouponsAdapter @Inject constructor() : PagingDataAdapter<CouponResponse, CouponsAdapter.ViewHolder>(CouponDiff) {

    /**
     * Set by the host; while it is null, taps do nothing.
     */
    var onCouponClick: ((CouponResponse) -> Unit)? = null

    class ViewHolder(val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_coupon, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem returns null for a placeholder not yet loaded; such a row keeps whatever it
         * showed before.
         */
        val coupon = getItem(position) ?: return
        holder.binding.setVariable(BR.item, coupon)
        /**
         * Binding at once keeps a recycled card from showing the previous coupon until the next
         * frame.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener captures this coupon, so a rebind replaces it with the new one.
         */
        holder.binding.root.setOnClickListener { onCouponClick?.invoke(coupon) }
    }
}
