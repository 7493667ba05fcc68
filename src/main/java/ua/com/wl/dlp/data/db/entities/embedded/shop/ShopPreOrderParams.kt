package ua.com.wl.dlp.data.db.entities.embedded.shop

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType

/** What the consumer chose for a pre-order at this shop. */
data class ShopPreOrderParams(
    val deliveryType: PreOrderDeliveryType? = null,
    val date: String? = null,
    val time: String? = null,
    val tableNumber: String? = null,
    val personsCount: Int? = null,
    val streetName: String? = null,
    val houseNumber: String? = null,
    val houseEntrance: String? = null,
    val floorNumber: String? = null,
    val officeNumber: String? = null,
    val intercomCode: String? = null,
    val paymentBanknote: String? = null,
    val comment: String? = null,
)
