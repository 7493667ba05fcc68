package ua.com.wl.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** True when the device's location is switched on. */
fun Context.hasLocationAccess(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let(LocationManagerCompat::isLocationEnabled) == true
