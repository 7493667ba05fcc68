/*
 * Turns each connectivity status change into a system broadcast, so receivers registered for
 * ACTION_CONNECTIVITY_CHANGE learn the new status.
 */
package ua.com.wl.data.system

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import ua.com.wl.data.system.NetworkHelper.Companion.ACTION_CONNECTIVITY_CHANGE
import ua.com.wl.data.system.NetworkHelper.Companion.EXTRA_CONNECTIVITY_STATUS

internal class ConnectivityBroadcaster(
    private val networkHelper: NetworkHelper, private val context: Context
) : Observer<NetworkHelper.Status> {
    override fun onChanged(value: NetworkHelper.Status) {
        Intent().let {
            it.action = ACTION_CONNECTIVITY_CHANGE
            // The status travels as its enum name, for example "LOST", not as the enum itself.
            it.putExtra(EXTRA_CONNECTIVITY_STATUS, value.name)
            context.sendBroadcast(it)
        }
    }
}
