/*
 * Turns a shop's text coordinates into a map point.
 */
package ua.com.wl.data.extensions

import com.google.android.gms.maps.model.LatLng
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation

/** The shop's point on the map; null when a coordinate is missing or not a number. */
fun ShopLocation?.toLatLng(): LatLng? {
    val latitude = this?.latitude?.toDoubleOrNull() ?: return null
    // The early return above smart-casts the receiver to non-null.
    val longitude = longitude?.toDoubleOrNull() ?: return null
    return LatLng(latitude, longitude)
}
