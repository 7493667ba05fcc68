/*
 * Shows the shops as markers on a Google map and centres it on the user's last known position. The
 * map arrives asynchronously, so markers are drawn both when the shops flow emits and once the map
 * is ready; showMarkers does nothing while map is null. Map events and the permission result go to
 * MapFragmentCallbacks. selectedShopId and pendingCamera are public and are read when markers are
 * redrawn or when the map becomes ready. The markers map ties shop ids to markers for
 * highlighting.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.map.toBitmapDescriptor
import ua.com.wl.core.extensions.map.toLatLng
import ua.com.wl.data.extensions.toLatLng
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.FragmentMapBinding
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.hasPermissions

/** The shops on a map: a marker each, the selected shop's card, and a button that centres on the user. */
@Injectable
class MapFragment : BindingFragment<FragmentMapBinding, MapFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Built at construction because the permission launcher below uses it, and that launcher must
     * be registered before the fragment is created.
     */
    private val callbacks = MapFragmentCallbacks(this)
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callbacks)
    private var map: GoogleMap? = null
    /**
     * Maps a shop id to its marker; it is refilled on every showMarkers call and emptied when the
     * view is destroyed.
     */
    private val markers = mutableMapOf<Int, Marker>()

    var selectedShopId: Int? = null
    /**
     * Target and zoom are applied only once, when the map becomes ready.
     */
    var pendingCamera: Pair<LatLng, Float>? = null

    override fun getLayoutResId(): Int = R.layout.fragment_map

    override fun setupBindingListeners() {
        // Source 1 always asks for the permission when it is missing, whatever the saved
        // preference says.
        binding?.locationButton?.setOnClickListener { moveToLocation(true, 1) }
    }

    override fun createViewModel(binding: FragmentMapBinding): MapFragmentVM =
        ViewModelProvider(this, viewModelFactory)[MapFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a map fragment the child fragment manager already holds. Only when there is none
        // is a new one added, with commitNow so that it is attached before getMapAsync is called.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also { childFragmentManager.beginTransaction().replace(R.id.map_fragment, it).commitNow() }
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMapLoadedCallback(callbacks)
            googleMap.setOnMarkerClickListener(callbacks)
            googleMap.setOnMapClickListener(callbacks)
            googleMap.setOnCameraIdleListener(MapCameraIdleListener(this, googleMap))
            // A camera set before the map existed is applied here, without animation.
            pendingCamera?.let { (target, zoom) -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom)) }
            // Shops that arrived before the map was ready were skipped by showMarkers, so the
            // current list is drawn now.
            viewModel?.shops?.value?.let(::showMarkers)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed; null lists are ignored.
            viewModel?.shops?.collect { shops -> shops?.let(::showMarkers) }
        }
    }

    override fun onDestroyView() {
        // Drops the old view's map and markers so that a later showMarkers call can't touch them.
        map = null
        markers.clear()
        super.onDestroyView()
    }

    private fun showMarkers(shops: List<Shop>) {
        val map = map ?: return
        // The map is cleared rather than updated, so each emission redraws every marker from
        // scratch.
        map.clear()
        markers.clear()
        // Shops whose location gives no LatLng get no marker, so they can't be highlighted.
        shops.forEach { shop ->
            val position = shop.location.toLatLng() ?: return@forEach
            // The tag carries the shop id so that a marker can be matched back to its shop.
            map.addMarker(MarkerOptions().position(position).icon(requireContext().toBitmapDescriptor(R.drawable.ic_map_marker_default)))
                ?.let { it.tag = shop.id; markers[shop.id] = it }
        }
        // Reapplies the highlight because the redraw gave every marker the default icon.
        highlightSelectedMarker(true)
    }

    fun highlightSelectedMarker(highlight: Boolean) {
        // Does nothing when no shop is selected or the selected shop has no marker.
        val marker = markers[selectedShopId ?: return] ?: return
        marker.setIcon(requireContext().toBitmapDescriptor(if (highlight) R.drawable.ic_map_marker_highlighted else R.drawable.ic_map_marker_default))
    }

    /**
     * Centres the map on the user and hands the position to the view model; without the location
     * permission it asks for it, unless the user was asked already. [source] tells who asked:
     * 1 the button, 2 the loaded map, 3 a granted permission.
     */
    fun moveToLocation(animate: Boolean, source: Int) {
        val context = context ?: return
        if (!context.hasPermissions(LOCATION_PERMISSIONS)) {
            // Other sources ask only while "show_location_permission" is true, which is also the
            // default when the preference was never written.
            if (source == 1 || appPreferences.sharedPreferences.getBoolean("show_location_permission", true)) {
                permissionLauncher.launch(LOCATION_PERMISSIONS)
            }
            // Returns without moving even right after launching the request; the result arrives
            // later through the callbacks.
            return
        }
        // When no provider has a fix, neither the camera nor the position changes.
        val location = getLastKnownLocation() ?: return
        // Stored as latitude and longitude joined by a semicolon, so 50.45 and 30.52 become
        // "50.45;30.52".
        viewModel?.position?.value = "${location.latitude};${location.longitude}"
        // Zoom level 15 is used for both the animated move and the instant one.
        val update = CameraUpdateFactory.newLatLngZoom(location.toLatLng(), 15f)
        if (animate) map?.animateCamera(update) else map?.moveCamera(update)
    }

    /** The newest last known fix of the enabled providers, or null. */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Location? {
        val context = context ?: return null
        // The annotation only silences lint; this check is what keeps the location calls below
        // from running without the permission.
        if (!context.hasPermissions(LOCATION_PERMISSIONS)) return null
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java) ?: return null
        // Only enabled providers are asked, and those with no fix are dropped. The fix with the
        // largest time wins, so one at time 2000 beats one at 1000.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
