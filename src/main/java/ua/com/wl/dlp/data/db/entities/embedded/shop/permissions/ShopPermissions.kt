/*
 * What a shop allows: pre-order schedules, delivery and payment options for each way of receiving
 * an order, and reward features.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule

data class ShopPermissions(
    val schedules: List<ShopPreOrderSchedule>? = null,
    val deliveryOptions: DeliveryOptions? = null,
    val preOrderEnabled: Boolean? = null,
    val delivery: Boolean? = null,
    val takeaway: Boolean? = null,
    val deliveryZones: List<String>? = null,
    val shoppingReward: Boolean? = null,
    val cashback: Boolean? = null,
    val receiptReward: Boolean? = null,
    val inPlace: Boolean? = null,
    val onlinePaymentEnabled: Boolean? = null,
    val paymentOptions: PaymentOptions? = null,
    val isSocialProjectsEnabled: Boolean? = null,
) {
    data class DayLimit(val dayLimit: Int?, val minutes: Int? = null)
    data class DeliveryOptions(val deliveryOption: DayLimit?, val takeawayOption: DayLimit?, val defaultOption: DayLimit?)
    data class Payment(val cash: Boolean?, val card: Boolean?, val online: Boolean?)
    /**
     * Payment flags are given separately for delivery, takeaway and in-place orders.
     */
    data class PaymentOptions(val delivery: Payment?, val takeaway: Payment?, val inPlace: Payment?)

    /**
     * Only an explicit true allows pre-orders; null counts as not allowed, unlike in
     * RankPermissions.
     */
    val isPreOrderAllowed: Boolean get() = preOrderEnabled == true
}
