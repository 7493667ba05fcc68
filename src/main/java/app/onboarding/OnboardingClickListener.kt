/*
 * Handles the onboarding buttons. Code 0 ends onboarding at once, and any other code steps the
 * fragment's pager through pages 0 to 4. Pages 2 and 4 launch the location and notification
 * permission requests for as long as the matching preference flags stay true.
 */
package app.onboarding

import android.Manifest
import android.os.Build
import android.view.View
import ua.com.wl.dlp.core.android.preferences.BasePreferences.Companion.resetBoolean
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment
import ua.com.wl.utils.LOCATION_PERMISSIONS

/** It calls when a user is pressing onboarding buttons. It handles the button according to
 * its click type. Some onboard's buttons call AndroidPermissions. One of them could finish the
 * onboarding (depends on clicking button sequence). */
class OnboardingClickListener(
    val parent: OnboardingViewPagerFragment,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            // This path resets the show_onboarding preference and completes, whatever page is
            // showing.
            0 -> with(parent) {
                appPreferences.resetBoolean("show_onboarding")
                onOnboardingCompleted()
            }
            else ->
                when (parent.viewPager2.currentItem) {
                    0 -> parent.viewPager2.setCurrentItem(1)
                    1 -> parent.viewPager2.setCurrentItem(2)
                    // Page 2 moves on to page 3 by itself only when the location flag is false;
                    // otherwise it stays where it is and launches the permission request.
                    2 ->
                        with(parent) {
                            if (appPreferences.sharedPreferences
                                    .getBoolean("show_location_permission", true)
                            ) permissionLauncher.launch(LOCATION_PERMISSIONS)
                            else viewPager2.setCurrentItem(3)
                        }
                    3 -> parent.viewPager2.setCurrentItem(4)
                    4 -> {
                        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so on older
                        // devices, or when the flag is false, the last page completes onboarding
                        // directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            parent.appPreferences.sharedPreferences
                                .getBoolean("show_notification_permission", true)
                        )
                            with(parent) {
                                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                            }
                        else parent.onOnboardingCompleted()
                    }
                }
        }
    }
}
