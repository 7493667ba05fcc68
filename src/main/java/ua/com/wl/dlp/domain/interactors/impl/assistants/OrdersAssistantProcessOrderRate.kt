/*
 * Stores the rating from a rate response on the matching local order; if no such order is stored,
 * it returns without writing.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate

internal suspend fun OrdersAssistant.processOrderRateTransaction(rateResponse: BaseOrderRateResponse) {
    val id = rateResponse.orderId()
    val ordersDao = database.ordersDao()

    if (!ordersDao.containsOrder(id)) return
    val order = ordersDao.getOrder(id) ?: return

    val rateEntity = rateResponse.rate().let {
        OrderRate(
            rate = it.rating(),
            comment = it.comment(),
            system = null
        )
    }

    // lastSync is reassigned from the stored order so the rating edit keeps its prior sync time.
    ordersDao.update(order.copy(rate = rateEntity).also { it.lastSync = order.lastSync })
}
