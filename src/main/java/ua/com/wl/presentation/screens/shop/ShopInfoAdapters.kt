/*
 * Three adapters for the lists inside the shop info cards, each tying one item type to its own
 * layout. Each overrides only onCreateViewHolder, which inflates its layout into a
 * BindingViewHolder. Putting the item into the binding is left to RecyclerViewAdapter and
 * BindingViewHolder.
 */
package ua.com.wl.presentation.screens.shop

import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.databinding.ItemShopPreOrderDeliveryPriceBinding
import ua.com.wl.dlp.databinding.ItemShopPreOrderWorkScheduleBinding
import ua.com.wl.dlp.databinding.ItemShopServiceBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewAdapter
import ua.com.wl.presentation.views.holders.BindingViewHolder

/** The shop's delivery zones with their prices, one item_shop_pre_order_delivery_price each. */
class ShopPreOrderDeliveryPricesAdapter : RecyclerViewAdapter<String, BindingViewHolder<ItemShopPreOrderDeliveryPriceBinding, String>>() {
    /**
     * viewType is ignored, so every row uses the same layout; the same holds for the two adapters
     * below.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        BindingViewHolder<ItemShopPreOrderDeliveryPriceBinding, String>(parent.inflate(R.layout.item_shop_pre_order_delivery_price))
}

/** The pre-order days and hours, one item_shop_pre_order_work_schedule each. */
class ShopPreOrderWorkScheduleAdapter(val configurator: Configurator) :
    RecyclerViewAdapter<ShopPreOrderSchedule, BindingViewHolder<ItemShopPreOrderWorkScheduleBinding, ShopPreOrderSchedule>>() {
    /**
     * The holder is typed to ShopPreOrderSchedule, matching the adapter's item type.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        BindingViewHolder<ItemShopPreOrderWorkScheduleBinding, ShopPreOrderSchedule>(parent.inflate(R.layout.item_shop_pre_order_work_schedule))
}

/** The shop's services, one item_shop_service each. */
class ShopServicesAdapter : RecyclerViewAdapter<ShopService, BindingViewHolder<ItemShopServiceBinding, ShopService>>() {
    /**
     * Items are ShopService entries, each inflated into item_shop_service.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        BindingViewHolder<ItemShopServiceBinding, ShopService>(parent.inflate(R.layout.item_shop_service))
}
