/*
 * Ways to receive a pre-order; value holds each one's lowercase string.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

enum class PreOrderDeliveryType(val value: String) {
    DELIVERY("delivery"), TAKEAWAY("takeaway"), IN_PLACE("in_place")
}
