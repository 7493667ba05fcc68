/*
 * Reacts to the map camera coming to rest. It compares the camera target with the device's last
 * known location, shows the centred or not-centred icon on the location button, and saves the
 * target and zoom in the fragment's pending camera.
 */
package ua.com.wl.presentation.screens.establishments.map

import com.google.android.gms.maps.GoogleMap
import io.uployal.mashket.R
import ua.com.wl.core.extensions.map.toLatLng
import kotlin.Pair

class MapCameraIdleListener(
    val fragment: MapFragment,
    val map: GoogleMap
) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val latLng = map.getCameraPosition().target

        // With no known location this is null, so the check below is false and the not-centred
        // icon is shown. Example: 50.450012 and 50.450008 both format to 50.45001 and count as
        // equal.
        val currentLatLng = fragment.getLastKnownLocation()?.toLatLng()
        // The camera counts as centred on the user when both coordinates match to five decimals.
        val isLocationCentre =
            currentLatLng?.latitude?.let { String.format("%.05f", it) } == String.format("%.05f", latLng.latitude)
                    && currentLatLng.longitude.let { String.format("%.05f", it) } == String.format("%.05f", latLng.longitude)

        fragment.binding?.locationButton?.setImageResource(if (isLocationCentre) R.drawable.ic_location else R.drawable.ic_location_not_centre)
        fragment.pendingCamera =
            Pair(map.getCameraPosition().target, map.getCameraPosition().zoom)
    }

}
