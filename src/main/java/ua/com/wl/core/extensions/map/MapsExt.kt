/*
 * Map helpers for markers and zoom. One crossfades a marker's icon between two drawable bitmaps,
 * one turns a drawable resource into a marker icon descriptor, and one reads a zoom level with a
 * fallback when there is no map.
 */
package ua.com.wl.core.extensions.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.RuntimeRemoteException
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.loadDrawable
import ua.com.wl.utils.animation_utils.crossfadeWith

/**
 * Animates marker from the default icon to the highlighted one.
 */
fun animateMarker(context: Context?, marker: Marker) {
    // A null context leaves both bitmaps null, and each resource is rasterised at its intrinsic
    // size.
    val drawable = context?.loadDrawable(R.drawable.ic_map_marker_default)?.toBitmap()
    val highlighted = context?.loadDrawable(R.drawable.ic_map_marker_highlighted)?.toBitmap()
    try {
        // Each frame's bitmap becomes the marker icon, and any exception from the crossfade is
        // caught and dropped, so the marker keeps its last set icon.
        drawable.crossfadeWith(highlighted) { marker.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
    } catch (ex: Exception) {
    }
}

/**
 * Converts drawable resource to [BitmapDescriptor]
 *
 * @param resId   - drawable resource id
 */
fun Context.toBitmapDescriptor(resId: Int): BitmapDescriptor? {
    val vectorDrawable = loadDrawable(resId)
    var bitmap: Bitmap? = null
    if (vectorDrawable != null) {
        // Bounds must be set before draw, or the drawable paints nothing into the bitmap; here it
        // fills the whole bitmap.
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
    }
    // Null only when the resource could not be loaded.
    return if (bitmap != null) BitmapDescriptorFactory.fromBitmap(bitmap) else null
}

/**
 * Gets the map's maximum zoom level, or 15 when there is no map.
 */
fun GoogleMap?.getZoomLevel(): Float {
    return try {
        // This is the map's maximum zoom, not its current zoom; a null receiver gives 15.
        this?.maxZoomLevel ?: 15f
    } catch (ex: RemoteException) {
        // Wraps the checked RemoteException in an unchecked one, so callers need no try.
        throw RuntimeRemoteException(ex)
    }
}
