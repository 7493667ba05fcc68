/*
 * Writes one order response into the local orders table, updating the row when its id is already
 * stored and inserting it otherwise.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.orders.order.OrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.toOrder

internal suspend fun OrdersAssistant.processOrderTransaction(orderResponse: OrderResponse) {
    val ordersDao = database.ordersDao()

    val id = orderResponse.id()
    if (ordersDao.containsOrder(id)) {
        // The stored row feeds toOrder as orderOld.
        val orderOld = ordersDao.getOrder(id)
        ordersDao.update(
            orderResponse.toOrder(orderOld = orderOld)
        )
    } else {
        ordersDao.insert(
            orderResponse.toOrder(orderOld = null)
        )
    }
}
