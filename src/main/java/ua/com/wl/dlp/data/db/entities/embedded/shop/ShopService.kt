package ua.com.wl.dlp.data.db.entities.embedded.shop

/** A service a shop offers, e.g. Wi-Fi or parking. */
data class ShopService(val id: Int, val name: String?, val iconUrl: String?)
