/*
 * Builds one composited frame per animator tick and hands it to onFrame. The from bitmap is drawn
 * fully opaque, then the to bitmap is drawn over it at an alpha of progress times 255, scaled to
 * the size of from. For example, progress 0.5 gives (0.5 × 255).toInt() = 127. Every tick
 * allocates a new ARGB_8888 bitmap.
 */
package crossfade

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Hands [onFrame] a bitmap that shows [from] fading into [to] at the animator's progress.
 */
class BitmapCrossfadeListener(
    private val from: Bitmap,
    private val to: Bitmap,
    private val onFrame: (Bitmap) -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, as ofFloat does; any other value type fails this
        // cast.
        val progress = animation.animatedValue as Float
        val frame = Bitmap.createBitmap(from.width, from.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(frame)
        paint.alpha = 255
        canvas.drawBitmap(from, 0f, 0f, paint)
        paint.alpha = (progress * 255).toInt()
        canvas.drawBitmap(to, null, android.graphics.Rect(0, 0, from.width, from.height), paint)
        onFrame(frame)
    }
}
