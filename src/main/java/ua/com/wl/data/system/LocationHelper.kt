/*
 * Delivers location fixes to onLocation through one of two paths. If Play services is available at
 * construction it uses the fused provider; otherwise it uses the platform LocationManager and
 * picks its own provider. As a lifecycle observer it starts updates on resume and stops them on
 * pause. On the platform path, provider enable and disable callbacks move updates to a
 * higher-ranked provider or away from the one that was lost. When settings require GPS and GPS is
 * off, no updates start, and the user may be sent to change device settings.
 */
package ua.com.wl.data.system

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.location.LocationManager.PASSIVE_PROVIDER
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.hasPermissions

class LocationHelper(
    context: Context,
    private val stopAfterResult: Boolean = false,
    private val settings: LocationSettings = LocationSettings(false, false),
    private val activityProvider: (() -> Activity?)? = null,
    private val onLocation: ((Location) -> Unit)? = null
) : DefaultLifecycleObserver, LocationListener, com.google.android.gms.location.LocationListener {

    companion object {
        /**
         * Ranks providers so that a higher value is preferred. Example: with network (2) active,
         * enabling gps (3) switches to gps, while enabling passive (1) is ignored. Unknown
         * providers get 0.
         */
        private fun getValueByProvider(provider: String): Int {
            return when (provider) {
                GPS_PROVIDER -> 3
                NETWORK_PROVIDER -> 2
                PASSIVE_PROVIDER -> 1
                else -> 0
            }
        }
    }

    /**
     * Holds the context weakly. Once it is cleared, stopUpdates and refreshUpdates return without
     * doing anything.
     */
    private val contextRef = WeakReference(context)

    /**
     * May be null; every use goes through a safe call.
     */
    val locationManager =
        ContextCompat.getSystemService(context, LocationManager::class.java)
    private var fusedClient: FusedLocationProviderClient? = null
    /**
     * Set once in init. It decides whether start and stop calls go to the fused client or to the
     * LocationManager.
     */
    private var usePlatformLocationManager = true
    internal val settingsLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Set only by requestUpdatesFor. It is compared by rank in onProviderEnabled and matched
     * against the disabled provider in onProviderDisabled.
     */
    private var currentLocationProvider: String? = null
    private val locationRequest by lazy {
        // High accuracy at a 10000 ms interval. requestLocationSettings also uses this request, so
        // the settings check matches it.
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
    }
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let {
                    onLocation?.invoke(it)
                    // Only the fused path stops after the first fix; onLocationChanged on the
                    // platform path keeps delivering.
                    if (stopAfterResult) {
                        stopUpdates()
                    }
                }
            }
        }
    }

    init {
        // Passing an Activity throws IllegalArgumentException.
        require(context !is Activity) { "To avoid possible memory leaks application context instead of activity context is required." }

        // Checked only here, so the path chosen stays fixed for the life of this helper.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            usePlatformLocationManager = false
            fusedClient = LocationServices.getFusedLocationProviderClient(context)
        } else {
            usePlatformLocationManager = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refreshUpdates()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopUpdates()
    }

    fun stopUpdates() {
        val context = contextRef.get() ?: return
        // Without permission nothing is removed, even if updates were registered earlier.
        if (!context.hasPermissions(LOCATION_PERMISSIONS)) return
        if (usePlatformLocationManager) {
            locationManager?.removeUpdates(this)
        } else {
            fusedClient?.removeLocationUpdates(locationCallback)
        }
    }

    @SuppressLint("MissingPermission")
    fun refreshUpdates() {
        val context = contextRef.get() ?: return
        if (!context.hasPermissions(LOCATION_PERMISSIONS)) return
        // Stopping first means repeated calls, one per resume, replace the registration instead of
        // adding another.
        stopUpdates()
        // A null LocationManager also counts as GPS off here. In that case no updates start, and a
        // later refresh, such as the next resume, tries again.
        if (settings.isGpsRequired && locationManager?.isProviderEnabled(GPS_PROVIDER) != true) {
            if (settings.canRequestGps) {
                activityProvider?.invoke()?.let { requestLocationSettings(it) }
            }
            return
        }
        if (usePlatformLocationManager) {
            // Passing null lets requestUpdatesFor pick the best enabled provider.
            requestUpdatesFor(null)

        } else {
            fusedClient?.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    //Platform location manager
    override fun onProviderEnabled(provider: String) {
        if (!usePlatformLocationManager) return
        // With no active provider nothing is switched.
        if (currentLocationProvider != null) {
            val currentValue = getValueByProvider(currentLocationProvider!!)
            val thisValue = getValueByProvider(provider)
            if (currentValue < thisValue) {
                stopUpdates()
                requestUpdatesFor(provider)
            }
        }

    }

    //Platform location manager
    override fun onProviderDisabled(provider: String) {
        if (!usePlatformLocationManager) return
        // Only losing the active provider matters; a new one is then picked from those still
        // enabled.
        if (provider == currentLocationProvider) {
            stopUpdates()
            requestUpdatesFor(null)
        }

    }

    //Platform location manager
    @SuppressLint("MissingPermission")
    private fun requestUpdatesFor(provider: String?) {
        // A given provider is used as is. Otherwise the order is gps, network, passive, then any
        // other enabled provider. If nothing is found the method returns, and
        // currentLocationProvider is left unchanged.
        val provider = provider
            ?: when {
                locationManager?.isProviderEnabled(GPS_PROVIDER) == true -> GPS_PROVIDER
                locationManager?.isProviderEnabled(NETWORK_PROVIDER) == true -> NETWORK_PROVIDER
                locationManager?.isProviderEnabled(PASSIVE_PROVIDER) == true -> PASSIVE_PROVIDER
                else -> locationManager?.getProviders(true)?.getOrNull(0) ?: run {
                    // No provider available: report the best last known fix instead
                    val gpsLocation = locationManager?.getLastKnownLocation(GPS_PROVIDER)
                    val networkLocation = locationManager?.getLastKnownLocation(NETWORK_PROVIDER)
                    val lastKnownLocation = if (gpsLocation != null && networkLocation != null) {
                        if (isBetterLocation(gpsLocation, networkLocation)) gpsLocation else networkLocation
                    } else {
                        null
                    }
                    if (lastKnownLocation != null) {
                        onLocation?.invoke(lastKnownLocation)
                    }
                    null
                }
            }
            ?: return
        currentLocationProvider = provider
        // Asks for updates at least 10000 ms and 10 m apart. Fixes and provider changes come back
        // to this object's listener methods.
        locationManager?.requestLocationUpdates(
            provider,
            10_000L,
            10f,
            this@LocationHelper
        )
    }

    /**
     * A fix more than 2 s newer always wins, and one more than 2 s older always loses. Inside that
     * window, accuracy decides (a smaller radius is better). Example: 1 s newer with accuracy 30
     * against 20 gives a delta of 10, which is less accurate but not by more than 200, so it wins
     * only if both come from the same provider.
     */
    private fun isBetterLocation(location: Location, currentBestLocation: Location): Boolean {
        val timeDelta = location.time - currentBestLocation.time
        val isSignificantlyNewer = timeDelta > TimeUnit.SECONDS.toMillis(2L)
        val isSignificantlyOlder = timeDelta < -TimeUnit.SECONDS.toMillis(2L)
        val isNewer = timeDelta > 0L
        if (isSignificantlyNewer) return true
        if (isSignificantlyOlder) return false
        // toInt truncates the difference, so a gap under 1 m counts as equal accuracy.
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200
        val isFromSameProvider = location.provider == currentBestLocation.provider
        return isMoreAccurate ||
            (isNewer && !isLessAccurate) ||
            (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
    }

    /**
     * Without Play services this opens the system location settings screen. With it, the settings
     * are checked against locationRequest and the outcome goes to a ResolutionResultListener given
     * this helper and the activity.
     */
    fun requestLocationSettings(activity: Activity) {
        val appContext = activity.applicationContext
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)
        if (resultCode != ConnectionResult.SUCCESS) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            LocationServices.getSettingsClient(activity)
                .checkLocationSettings(
                    LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                        .setAlwaysShow(true)
                        .build()
                )
                .addOnCompleteListener(ResolutionResultListener(this, activity))
        }
    }

    /**
     * Platform path delivery. stopAfterResult is not checked here.
     */
    override fun onLocationChanged(location: Location) {
        onLocation?.invoke(location)
    }
}
