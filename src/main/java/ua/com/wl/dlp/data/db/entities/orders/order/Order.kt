/*
 * An order of the consumer as stored in the orders table, with its rating and the number the
 * shop's system gives it.
 */
package ua.com.wl.dlp.data.db.entities.orders.order

import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate

/** An order of the consumer, table `orders`, kept in list order by [position]. */
data class Order(
    val id: Int,
    val position: Int,
    val shopId: Int?,
    val shopName: String?,
    val status: String?,
    val totalPrice: Double?,
    val createdAt: String?,
    val rate: OrderRate?,
    val rsOrder: RsOrder? = null,
) {
    /** The order as the shop's own system numbers it. */
    data class RsOrder(val number: Int?)

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; OrdersDao_Impl sets
     * it from the last_sync column.
     */
    var lastSync: Long = 0
}
