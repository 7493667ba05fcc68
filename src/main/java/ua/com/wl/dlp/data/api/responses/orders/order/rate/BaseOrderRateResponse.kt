/*
 * Rating bodies. Rate is both sent to rate an order and read back, and its private fields are read
 * through accessor functions.
 */
package ua.com.wl.dlp.data.api.responses.orders.order.rate

data class BaseOrderRateResponse(private val orderId: Int, private val rate: Rate) {
    data class Rate(private val rating: Int?, private val comment: String?, private val isRateable: Boolean? = null) {
        fun rating() = rating
        fun comment() = comment
        fun isRateable() = isRateable
    }

    fun orderId() = orderId
    fun rate() = rate
}
