/*
 * Saves one page of order responses into the local orders table, upserting each by id with a
 * position derived from page, page size and index.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.orders.order.BaseOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.toOrder
import ua.com.wl.dlp.utils.pagePosition

internal suspend fun OrdersAssistant.processOrdersTransaction(pagedResponse: PagedResponse<BaseOrderResponse>) {
    // Missing page or page size skips the whole response.
    val page = pagedResponse.page() ?: return
    val pageSize = pagedResponse.pageSize() ?: return

    val ordersDao = database.ordersDao()

    // A first page wipes the table so stale orders vanish.
    if (page == 1) ordersDao.deleteAll()
    pagedResponse.results().forEachIndexed { index, orderResponse ->
        val position = pagePosition(page, pageSize, index)

        val id = orderResponse.id()
        if (ordersDao.containsOrder(id)) {
            val orderOld = ordersDao.getOrder(id)
            ordersDao.update(
                orderResponse.toOrder(position, orderOld)
            )
        } else {
            ordersDao.insert(
                orderResponse.toOrder(position, orderOld = null)
            )
        }
    }
}
