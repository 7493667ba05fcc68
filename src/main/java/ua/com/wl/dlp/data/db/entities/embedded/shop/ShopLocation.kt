/*
 * A shop's latitude and longitude, held as strings; either may be null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

data class ShopLocation(val latitude: String?, val longitude: String?)
