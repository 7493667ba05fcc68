package ua.com.wl.core.extensions.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Converts [Location] to [LatLng]
 */
fun Location.toLatLng() = LatLng(latitude, longitude)
