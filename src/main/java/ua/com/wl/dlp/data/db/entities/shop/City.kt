package ua.com.wl.dlp.data.db.entities.shop

/** A city of the business, table `city`; the native one is the consumer's. */
data class City(val id: Int, val name: String?, val isNative: Boolean)
