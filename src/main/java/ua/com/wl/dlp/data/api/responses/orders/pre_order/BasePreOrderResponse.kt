package ua.com.wl.dlp.data.api.responses.orders.pre_order

import ua.com.wl.dlp.data.api.responses.orders.order.OrderItem

/** A pre-order placed from the cart. */
data class BasePreOrderResponse(
    val id: Int,
    val shopId: Int,
    val status: String?,
    val deliveryType: String?,
    val paymentMethod: String?,
    val readinessDateTime: String?,
    val personsCount: Int?,
    val totalPrice: Double?,
    val items: List<OrderItem>?,
)
