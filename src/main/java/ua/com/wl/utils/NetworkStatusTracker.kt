/*
 * Network availability as a cold flow that registers a default-network callback for as long as it
 * is collected.
 */
package ua.com.wl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tells whether a network is available: the current answer first, then each change.
 */
class NetworkStatusTracker(context: Context) {
    /**
     * !! throws if the system returns no ConnectivityManager.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    val networkStatus: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                // Another network may still be active when one is lost, so the answer is read
                // again rather than sent as false.
                trySend(connectivityManager.activeNetwork != null)
            }
        }
        // The current state is sent before registering, and distinctUntilChanged drops the same
        // value when the callback repeats it.
        trySend(connectivityManager.activeNetwork != null)
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Each collector registers its own callback, which is removed when its collection ends.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
