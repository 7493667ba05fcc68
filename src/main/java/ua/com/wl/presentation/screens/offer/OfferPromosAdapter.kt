/*
 * Lists offer promotions in a paging RecyclerView and diffs items with OfferPromoDiff. Each row
 * inflates item_offer_promo and reports taps through the adapter's nullable click callback.
 */
package ua.com.wl.presentation.screens.offer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion
import ua.com.wl.dlp.databinding.ItemOfferPromoBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.OfferPromoDiff

class OfferPromosAdapter : RecyclerViewPagingAdapter<OfferPromotion,
        OfferPromosAdapter.OfferPromoItemViewHolder>(OfferPromoDiff) {

    /**
     * While this is null, taps on rows are ignored. It is read at tap time, so it can be set or
     * replaced after rows are bound.
     */
    var onItemClickListener: ((OfferPromotion) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return OfferPromoItemViewHolder(parent.inflate(R.layout.item_offer_promo))
    }

    inner class OfferPromoItemViewHolder(
        itemView: View
    ) : LifecycleBindingViewHolder<ItemOfferPromoBinding, OfferPromotion>(itemView) {

        override fun onBind(item: OfferPromotion) {
            with(binding) {
                // The handler captures the item from this bind and runs in the holder's
                // lifecycleScope.
                root.onClickDebounced(scope = lifecycleScope) {
                    onItemClickListener?.invoke(item)
                }
            }
        }
    }
}
