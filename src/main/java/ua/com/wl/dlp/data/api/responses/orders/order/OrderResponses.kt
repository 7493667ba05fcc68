/*
 * Order bodies and their mapping to the stored Order. toOrder takes the rate from the response
 * when present and otherwise keeps the stored order's rate. It stamps lastSync with the current
 * time on every call.
 */
package ua.com.wl.dlp.data.api.responses.orders.order

import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate
import ua.com.wl.dlp.data.db.entities.orders.order.Order

/** An order in a list. */
open class BaseOrderResponse(
    private val id: Int,
    val shopId: Int?,
    val shopName: String?,
    val status: String?,
    val totalPrice: Double?,
    val createdAt: String?,
    val rate: BaseOrderRateResponse.Rate?,
    val rsOrder: Order.RsOrder? = null,
) {
    /**
     * id is a private constructor property, so code outside the class reads it through id().
     */
    fun id() = id
}

/** One order with its items. */
class OrderResponse(
    id: Int, shopId: Int?, shopName: String?, status: String?, totalPrice: Double?, createdAt: String?,
    rate: BaseOrderRateResponse.Rate?,
    val items: List<OrderItem>?,
) : BaseOrderResponse(id, shopId, shopName, status, totalPrice, createdAt, rate)

data class OrderItem(val offerId: Int, val name: String?, val count: Double, val price: Double)

/** The stored position and sync time stay with an order that is already stored. */
fun BaseOrderResponse.toOrder(position: Int, orderOld: Order?) = Order(
    id(), position, shopId, shopName, status, totalPrice, createdAt,
    rate?.let { OrderRate(it.rating(), it.comment(), null, it.isRateable()) } ?: orderOld?.rate, rsOrder,
).also { it.lastSync = System.currentTimeMillis() }

/**
 * A single order keeps the position it already has in the stored list, or 0 when it was not
 * stored. For example, a stored order at position 7 maps back to position 7. Its items are not
 * carried into Order.
 */
fun OrderResponse.toOrder(orderOld: Order?) = toOrder(orderOld?.position ?: 0, orderOld)
