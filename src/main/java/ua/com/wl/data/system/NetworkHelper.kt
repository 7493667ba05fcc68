/*
 * Tracks device connectivity as a LiveData status and rebroadcasts each change app-wide while a
 * lifecycle owner is alive. On the first resume it attaches the ConnectivityBroadcaster observer
 * and registers a network callback. The callback keeps a set of live networks and derives the
 * status from that set. Destroy undoes both steps and clears the set, so the next resume registers
 * again. The starting status comes from the active network when the helper is constructed.
 */
package ua.com.wl.data.system

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ua.com.wl.core.extensions.lifecycle.updateValue

class NetworkHelper(context: Context) : DefaultLifecycleObserver {
    private val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    /**
     * A request with several transport types matches a network that has any one of them, so VPN,
     * Wi-Fi, Ethernet and cellular networks all report here.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    /**
     * Holds networks reported available and not yet lost, so losing one network falls back to
     * AVAILABLE while another remains.
     */
    private val networks = mutableSetOf<Network>()
    private var registered = false

    /**
     * Created before status is initialized, but it reads status only when the system invokes it,
     * which happens after registration in onResume.
     */
    private val callback: ConnectivityManager.NetworkCallback =
    object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks.add(network)
            status.updateValue(Status.AVAILABLE)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            status.updateValue(Status.LOSING)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networks.remove(network)
            // Example: Wi-Fi and cellular are both up and Wi-Fi is lost; the set still holds
            // cellular, so the status stays AVAILABLE.
            status.updateValue(if (networks.isEmpty()) Status.LOST else Status.AVAILABLE)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            status.updateValue(Status.UNAVAILABLE)
        }
    }

    val status: MutableLiveData<Status> = MutableLiveData(
        when (connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting) {
            true -> Status.AVAILABLE
            else -> Status.UNAVAILABLE
        }
    )
    private val statusObserver = ConnectivityBroadcaster(this, context)

    /**
     * Runs on every resume but is undone only on destroy, so only the first resume before a
     * destroy registers.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (registered) return
        registered = true
        with(status) {
            observeForever(statusObserver)
            connectivityManager?.registerNetworkCallback(networkRequest, callback)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (error: Exception) {
            // ignored
        } finally {
            registered = false
            networks.clear()
            status.removeObserver(statusObserver)
        }
    }

    companion object {
        const val ACTION_CONNECTIVITY_CHANGE = "ua.com.wl.CONNECTIVITY_CHANGE"
        const val EXTRA_CONNECTIVITY_STATUS = "CONNECTIVITY_STATUS"
    }

    enum class Status { UNDEFINED, AVAILABLE, LOSING, LOST, UNAVAILABLE }
}
