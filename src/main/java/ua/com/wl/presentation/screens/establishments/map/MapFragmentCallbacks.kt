/*
 * Routes Google Map events and the location permission result to the fragment's own methods and
 * fields. Both map loading and a granted permission move the camera to the location. A map or
 * marker click first clears the marker highlight and the selected shop, then a marker click sets
 * and highlights the new shop and passes it to the view model.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import ua.com.wl.dlp.core.android.preferences.BasePreferences.Companion.resetBoolean

/**
 * Map, marker and location permission callbacks of [MapFragment].
 */
class MapFragmentCallbacks(
    val fragment: MapFragment
) : GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        fragment.appPreferences.resetBoolean("show_location_permission")
        // Both permissions must be granted. A missing key counts as denied, and on denial the
        // camera does not move.
        val granted = result[ACCESS_FINE_LOCATION] == true &&
                result[ACCESS_COARSE_LOCATION] == true
        if (granted) fragment.moveToLocation(false, 3)
    }

    override fun onMapLoaded() {
        fragment.moveToLocation(false, 2)
    }

    override fun onMapClick(latLng: LatLng) {
        fragment.highlightSelectedMarker(false)
        fragment.selectedShopId = null
        fragment.viewModel?.selectShop(null)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val shopId = marker.getTag() as Int
        // Markers tagged 0 cannot be selected, yet true is still returned, so the map's default
        // marker click handling is skipped for them as well.
        if (shopId != 0) {
            fragment.highlightSelectedMarker(false)
            fragment.selectedShopId = null
            fragment.selectedShopId = shopId
            fragment.highlightSelectedMarker(true)
            fragment.viewModel?.selectShop(fragment.selectedShopId)
        }
        return true
    }

}
