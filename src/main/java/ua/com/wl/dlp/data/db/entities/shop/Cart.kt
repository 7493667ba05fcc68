package ua.com.wl.dlp.data.db.entities.shop

/** Totals of a shop's cart. */
data class Cart(val count: Int, val price: Double, val weight: Float)
