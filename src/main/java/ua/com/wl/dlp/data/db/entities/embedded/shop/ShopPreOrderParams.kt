/*
 * Holds a consumer's pre-order choices for a shop, all of them optional, and turns the stored date
 * and time strings into a short display form.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import java.text.SimpleDateFormat
import java.util.Locale
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/** What the consumer chose for a pre-order at this shop. */
data class ShopPreOrderParams(
    val deliveryType: PreOrderDeliveryType? = null,
    val date: String? = null,
    val time: String? = null,
    val tableNumber: String? = null,
    val personsCount: Int? = null,
    val streetName: String? = null,
    val houseNumber: String? = null,
    val houseEntrance: String? = null,
    val floorNumber: String? = null,
    val officeNumber: String? = null,
    val intercomCode: String? = null,
    val paymentBanknote: String? = null,
    val comment: String? = null,
    val paymentMethod: PreOrderPaymentMethod? = null,
    val customerName: String? = null,
    val customerPhone: String? = null,
) {
    companion object {
        /** "yyyy-MM-dd" and "HH:mm" as "dd.MM HH:mm" (or with a 12-hour clock); null when either is missing or unreadable. */
        fun formatDateTime(date: String?, time: String?, is24HourFormat: Boolean): String? {
            // A missing date or time gives null before any parsing.
            if (date == null || time == null) return null
            // time.take(5) drops the seconds, so 14:30:00 is read as 14:30. Locale.US makes
            // parsing independent of the device locale, and runCatching turns a parse failure into
            // null.
            val parsed = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("$date ${time.take(5)}") }.getOrNull()
                ?: return null
            // The output uses the device locale and drops the year; in 12-hour form, 14:30 shows
            // as 02:30 followed by that locale's afternoon marker.
            return SimpleDateFormat(if (is24HourFormat) "dd.MM HH:mm" else "dd.MM hh:mm a", Locale.getDefault()).format(parsed)
        }
    }
}
