/*
 * Paged list adapter for shops, with items compared by ShopDiff's callback. Each holder inflates
 * the shop item layout. On bind, it flushes pending data bindings and sets a debounced root click
 * that passes the bound shop to onItemClick.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.ItemShopBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.ShopDiff

class ShopsAdapter : RecyclerViewPagingAdapter<Shop, ShopsAdapter.ShopItemViewHolder>(
    ShopDiff.diffCallback
) {
    /**
     * Stays null until a caller sets it, and while it is null item clicks do nothing.
     */
    var onItemClick: ((Shop) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return ShopItemViewHolder(parent.inflate(R.layout.item_shop))
    }

    inner class ShopItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemShopBinding, Shop>(view),
        LifecycleObserver {

        override fun onBind(item: Shop) {
            binding.executePendingBindings()
            // Repeat taps within 1000 ms are debounced, and the click handling runs in the
            // holder's lifecycle scope.
            root.onClickDebounced(1000L, false, lifecycleScope) {
                onItemClick?.invoke(item)
            }
        }
    }

}
