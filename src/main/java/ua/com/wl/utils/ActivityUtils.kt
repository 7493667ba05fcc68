/*
 * Activity and context helpers for edge-to-edge drawing and for restarting the app from its launch
 * intent.
 */
package ua.com.wl.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Draws the activity's content behind a transparent status bar.
 */
fun setStatusBarTransparent(activity: Activity) {
    // With decor fitting turned off, content is no longer inset by the system bars and must handle
    // the insets itself.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
}

/** After a sign-out the app starts again in a new task from its launcher, by default past the splash. */
fun Context.restartSignIn(skipSplash: Boolean = true) {
    // Without a launch intent nothing starts; CLEAR_TASK together with NEW_TASK drops the current
    // back stack.
    packageManager.getLaunchIntentForPackage(packageName)?.let {
        if (skipSplash) it.putExtra("skip_splash", true)
        startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
