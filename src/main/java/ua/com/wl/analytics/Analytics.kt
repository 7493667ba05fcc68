/*
 * Each public method logs one fixed event name at info level through a single private helper; none
 * takes arguments or returns anything.
 */
package ua.com.wl.analytics

import android.util.Log

/**
 * The app's analytics events. No analytics back end is linked into this build, so each event is
 * written to the log under the tag "Analytics".
 */
class Analytics {
    fun logSignIn() = log("sign_in")

    fun logSignUp() = log("sign_up")

    fun trackOnboardingStart() = log("onboarding_start")

    fun trackOnboardingFinish() = log("onboarding_finish")

    private fun log(event: String) {
        Log.i("Analytics", event)
    }
}
