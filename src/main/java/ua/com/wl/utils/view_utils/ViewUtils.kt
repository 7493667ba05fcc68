/*
 * View animation and shape helpers.
 */
package ua.com.wl.utils.view_utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

/**
 * Turns a card over: [from] turns away about its vertical axis and [to] turns in, then [from] is
 * hidden.
 */
fun Context.flipCard(from: View, to: View) {
    // A large camera distance keeps the 90-degree turn from looking stretched by perspective.
    val distance = resources.displayMetrics.density * 8000
    from.cameraDistance = distance
    to.cameraDistance = distance
    val out = ObjectAnimator.ofFloat(from, View.ROTATION_Y, 0f, 90f).setDuration(250)
    val into = ObjectAnimator.ofFloat(to, View.ROTATION_Y, -90f, 0f).setDuration(250)
    // At this point both views are edge-on, at 90 and -90 degrees, so the visibility swap cannot
    // be seen; the whole flip takes 500 ms.
    into.doOnStart {
        from.visibility = View.INVISIBLE
        to.visibility = View.VISIBLE
    }
    AnimatorSet().apply {
        playSequentially(out, into)
        // Resetting the rotation leaves the hidden view flat for a later flip back.
        doOnEnd { from.rotationY = 0f }
        start()
    }
}

/** A corner cut inwards as a quarter circle. */
class ConcaveRoundedCornerTreatment : CornerTreatment() {
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        // The arc's box is centered on the corner point, so the quarter circle bows inwards;
        // interpolation scales the cut, and 0 gives a sharp corner.
        val r = radius * interpolation
        shapePath.reset(0f, r, 180f, 180 - angle)
        shapePath.addArc(-r, -r, r, r, angle, -90f)
    }
}
