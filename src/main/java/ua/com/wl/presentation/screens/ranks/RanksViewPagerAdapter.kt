/*
 * Supplies the rank pages: each item gets a holder inflated from the item_container_rank layout,
 * and binding attaches a debounced click on the holder's root view that passes the tapped item's
 * index to onRankClickListener.
 */
package ua.com.wl.presentation.screens.ranks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.databinding.ItemContainerRankBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

class RanksViewPagerAdapter :
    RecyclerViewAdapter<RankResponse, RanksViewPagerAdapter.RankItemViewHolder>() {

    /**
     * Optional receiver of the tapped index; while it is null, taps do nothing.
     */
    var onRankClickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RankItemViewHolder {
        return RankItemViewHolder(parent.inflate(R.layout.item_container_rank))
    }

    inner class RankItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemContainerRankBinding, RankResponse>(view) {
        override fun onBind(item: RankResponse) {
            // Reports the position of the clicked rank in the adapter's items
            root.onClickDebounced(scope = lifecycleScope) {
                // The index is looked up in items when tapped, not fixed at bind time.
                onRankClickListener?.invoke(items.indexOf(item))
            }
        }
    }
}
