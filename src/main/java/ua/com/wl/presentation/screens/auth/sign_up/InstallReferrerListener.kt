/*
 * After a successful connection, reads the install referrer and sends the code in its utm_content
 * parameter to the callback. It then ends the receiver's connection.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

class InstallReferrerListener(
        private val receiver: InviteCodeReceiver,
        private val callback: (inviteCode: String) -> Unit
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return

        val data = receiver.referrerClient.installReferrer.let { it.installReferrer }

        // Only letters and digits are captured, so utm_content=AB12&x=1 yields AB12.
        val inviteCode = Regex("utm_content=([a-zA-Z0-9]+)")
                .find(data)?.groupValues?.get(1)

        if (!inviteCode.isNullOrBlank()) callback(inviteCode)

        receiver.referrerClient.endConnection()
    }

    override fun onInstallReferrerServiceDisconnected() = Unit
}
