/*
 * Connects to the install referrer service and hands the result to a callback.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient

/**
 * Reads the invite code that the store's install referrer carries.
 */
class InviteCodeReceiver(context: Context) {

    val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    fun receiveInviteCodeFromPlayMarket(callback: (String) -> Unit) {
        // The connection result arrives asynchronously in InstallReferrerListener, which gets this
        // receiver and the callback.
        referrerClient.startConnection(InstallReferrerListener(this, callback))
    }
}
