package ua.com.wl.utils.animation_utils

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.view.animation.LinearInterpolator
import crossfade.BitmapCrossfadeListener

/**
 * Creates an animation to crossfade between this bitmap and another.
 *
 * This extension function creates a [ValueAnimator] that smoothly transitions between
 * this bitmap (the "from" bitmap) and the specified bitmap (the "to" bitmap) over
 * a 500 ms duration. The animation uses a constant-rate interpolator for consistent
 * transition speed. Nothing is animated if either bitmap is null.
 *
 * @param to The target bitmap to transition to
 * @param onClickListener Callback invoked with the interpolated bitmap during the animation.
 */
internal fun Bitmap?.crossfadeWith(
    to: Bitmap?,
    onClickListener: (Bitmap) -> Unit
) {
    val interpolator = LinearInterpolator()
    val animator = ValueAnimator.ofFloat(0f, 1f)
    // The duration is in milliseconds, and the linear interpolator makes progress grow evenly from
    // 0 to 1 over it.
    animator.duration = 500
    animator.interpolator = interpolator

    // Without both bitmaps the animator is built but never started, so the listener is never
    // called.
    if (to != null && this != null) {
        // Exceptions from adding the listener or starting the animation are swallowed, so a failed
        // crossfade leaves the callback uncalled.
        try {
            animator.addUpdateListener(BitmapCrossfadeListener(this, to, onClickListener))
            animator.start()
        } catch (e: Exception) { }
    }
}
