/*
 * Shows a view tagged "update_app_button" only while Google Play reports an update as available.
 * It does this as a lifecycle observer on the given activity. onCreate must run first to find the
 * view and wire its click to an immediate update flow. onResume re-checks availability each time,
 * and onPause hides the view.
 */
package ua.com.wl.dlp.core.update

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.launch

class UpdateManager(
    private val activity: Activity,
    private val updateManager: AppUpdateManager,
) : DefaultLifecycleObserver {

    private var updateButton: View? = null
    override fun onCreate(owner: LifecycleOwner) {
        // If no view carries the tag, updateButton stays null and every later visibility change is
        // a no-op.
        updateButton = activity.findViewById<View>(android.R.id.content)?.findViewWithTag("update_app_button")
        updateButton?.setOnClickListener {
            // Update info is fetched again at click time, not taken from the last onResume check.
            // The flow uses request code 0.
            updateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 0)
            }
            // The button is hidden immediately, before the update info request finishes.
            updateButton?.visibility = View.GONE
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        owner.lifecycleScope.launch {
            // Failures are swallowed here, so on error the button keeps whatever visibility it
            // had, which is GONE after onPause.
            runCatching {
                updateManager.awaitAppUpdateInfo()
            }.onSuccess { appUpdateInfo ->
                updateButton?.visibility = if (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    View.VISIBLE
                } else View.GONE
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        updateButton?.visibility = View.GONE
    }
}
