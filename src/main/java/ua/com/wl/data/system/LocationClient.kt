/*
 * Wraps the fused location provider in two ways: a cold Flow that streams high-accuracy fixes
 * while it is collected, and a one-shot callback lookup that tries the cached last location first.
 * Both use one lazily built request. The companion's settings check reads that same request, so
 * device settings are judged against what the stream asks for. Only the flow checks permission and
 * provider state; getLocation does no permission check of its own.
 */
package ua.com.wl.data.system

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.hasLocationAccess
import ua.com.wl.utils.hasPermissions

class LocationClient(private val context: Context) {

    private val timeoutMillis: Long = 0

    /**
     * Built on first use from the context passed at construction, and then shared by the flow and
     * getLocation.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Asks for high-accuracy fixes every 5000 ms and never faster than that. A max delay of 20000
     * ms lets the provider batch about four fixes into one delivery.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdateDelayMillis(20000)
            .build()
    }

    /**
     * Cold flow: each collector runs this block, registers its own callback and keeps it until
     * that collector cancels.
     */
    @SuppressLint("MissingPermission")
    val locationUpdates: Flow<Location> = callbackFlow {
        // A missing permission ends the flow; without location access the network provider is
        // consulted.
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!context.hasPermissions(LOCATION_PERMISSIONS) || (!context.hasLocationAccess() &&
                !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        ) {
            // callbackFlow requires the channel to be closed before the block returns
            close()
            return@callbackFlow
        }

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first entry of a result is sent, so any other batched fixes are not
                // emitted. send suspends, which is why it runs in a coroutine launched in the
                // flow's scope.
                locationResult.locations.firstOrNull()?.let { location ->
                    launch { send(location) }
                }
            }
        }

        // Callbacks arrive on the main thread through the main looper.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

        // Suspends until the collector cancels or the channel closes, then unregisters this
        // collector's callback so its updates stop.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }

    companion object {

        /**
         * Checks device settings against the given client's locationRequest. That request is the
         * only thing read from locationClient.
         */
        fun checkLocationSettings(
            locationClient: LocationClient,
            context: Context,
            onSuccess: () -> Unit,
            onFailure: (Exception) -> Unit
        ) {
            val settingsClient = LocationServices.getSettingsClient(context)

            LocationSettingsRequest.Builder().apply {
                locationClient.locationRequest.also { addLocationRequest(it) }
            }.build().also { request ->
                settingsClient.checkLocationSettings(request)
                    .apply { addOnSuccessListener { onSuccess() } }
                    .addOnFailureListener { exception ->
                        // Every failure, resolvable or not, reaches onFailure; a passing check
                        // calls onSuccess.
                        onFailure(exception)
                    }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLocation(
        onFailure: (Exception) -> Unit,
        onSuccess: (Location) -> Unit
    ) {
        // A null location is retried once via getCurrentLocation; if that also yields null, neither callback
        // fires.
        fun handleCurrentLocation(location: Location?) {
            if (location == null) {
                fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                    .addOnSuccessListener { currentLocation: Location? -> currentLocation?.let(onSuccess) }
                    .addOnFailureListener(onFailure)
            } else {
                onSuccess(location)
            }
        }

        // The last location is tried first, and its result decides whether the second lookup is needed.
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { lastLocation: Location? -> handleCurrentLocation(lastLocation) }
            .addOnFailureListener(onFailure)
    }
}
