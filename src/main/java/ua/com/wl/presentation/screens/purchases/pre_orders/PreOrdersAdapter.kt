/*
 * Shows pre-orders in a paged RecyclerView list with one text row per order. The adapter inflates
 * the item layout, and each holder fills that row's text from the order it is bound to.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.databinding.ItemPreOrderBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

class PreOrdersAdapter :
    RecyclerViewPagingAdapter<BasePreOrderResponse, PreOrdersAdapter.PreOrderItemViewHolder>(null) {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        PreOrderItemViewHolder(parent.inflate(R.layout.item_pre_order))

    inner class PreOrderItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemPreOrderBinding, BasePreOrderResponse>(view) {

        override fun onBind(item: BasePreOrderResponse) {
            with(binding) {
                // The row text is built from the order id, the readiness time (an empty string
                // when null) and the total price. The price is formatted with two decimals inside
                // the currency string, and a null total is shown as zero.
                orderText.text = root.context.getString(R.string.PRE_ORDER_ITEM, item.id, item.readinessDateTime.orEmpty(),
                    root.context.getString(R.string.currency_symbols, "%.2f".format(item.totalPrice ?: 0.0)))
            }
        }
    }
}
