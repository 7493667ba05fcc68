package ua.com.wl.utils

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import android.widget.Toast.makeText

/**
 * Displays a long [Toast] at the bottom of the screen.
 * Cancels the previous [Toast] if provided.
 */
fun showLongToast(previousToast: Toast?, context: Context, text: String): Toast {
    // Cancelling first keeps repeated calls from queueing toasts; callers keep the returned toast
    // to pass in next time.
    previousToast?.cancel()
    val newToast = makeText(context, text, LENGTH_LONG)
    // The offset is 50 dp converted with the system density, e.g. 50 * 2.0 = 100 px at density
    // 2.0.
    newToast.setGravity(
        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        0,
        (50 * Resources.getSystem().displayMetrics.density).toInt()
    )
    newToast.show()
    return newToast
}

/**
 * Displays a short [Toast] at the bottom of the screen.
 * Cancels the previous [Toast] if provided.
 */
fun showShortToast(previousToast: Toast?, context: Context, text: String): Toast {
    previousToast?.cancel()
    val newToast = makeText(context, text, LENGTH_SHORT)
    newToast.setGravity(
        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        0,
        (50 * Resources.getSystem().displayMetrics.density).toInt()
    )
    newToast.show()
    return newToast
}
