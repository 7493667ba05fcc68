/*
 * The consumer's rating and comment for an order, with every part optional.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate

data class OrderRate(val rate: Int?, val comment: String?, val system: String?, val isRateable: Boolean? = null)
