package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

/** Opening hours of one day: 0 Monday .. 6 Sunday, 7 Monday to Friday, 8 Saturday and Sunday. */
data class ShopPreOrderSchedule(val dayNumber: Int, val startTime: String?, val endTime: String?)
