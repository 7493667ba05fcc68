/*
 * Reacts to a location-settings check. When the check fails with RESOLUTION_REQUIRED, it shows the
 * system dialog that lets the user change the settings. A successful check ends without action,
 * and so does every other status code. The dialog goes through the launcher held by LocationHelper
 * when one is set, and otherwise through the activity's legacy result path.
 */
package ua.com.wl.data.system

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class ResolutionResultListener(
    private val locationHelper: LocationHelper,
    private val activity: Activity
) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        @Suppress("SwallowedException")
        try {
            // Returns quietly on success and throws ApiException on failure, which sends control
            // into the catch.
            task.getResult(ApiException::class.java)
        } catch (error: ApiException) {
            when (error.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    val resolvable: ResolvableApiException? =
                        error as? ResolvableApiException
                    val settingsLauncher = locationHelper.settingsLauncher

                    try {
                        // Without a launcher, the result arrives in the activity's
                        // onActivityResult with the fixed request code. With a launcher, it goes
                        // to that launcher's callback.
                        if (settingsLauncher == null) {
                            // request code of the location settings resolution
                            resolvable?.startResolutionForResult(
                                activity,
                                12987
                            )
                        } else {
                            resolvable?.resolution?.let { resolution ->
                                val senderRequest: IntentSenderRequest =
                                    IntentSenderRequest.Builder(resolution).build()
                                settingsLauncher.launch(senderRequest)
                            }
                        }
                    } catch (error: IntentSender.SendIntentException) {
                        // ignore
                    }
                }
            }
        }
    }
}
