package ua.com.wl.data.extensions

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType

/** A delivery type with its text for a picker. */
data class DeliveryTypeWrapper(val localizedName: String, val type: PreOrderDeliveryType)
