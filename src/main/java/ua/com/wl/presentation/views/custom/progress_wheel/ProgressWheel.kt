/*
 * Custom view that draws a ring, an arc over it and centered text. Each setter stores a value or
 * colour and calls invalidate, so onDraw always repaints from the current fields; colours live in
 * the paints themselves. The default size is 64dp.
 */
package ua.com.wl.presentation.views.custom.progress_wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Circular progress: the remaining ring, the progress arc over it (value of maxValue) and a text in
 * the middle.
 */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * A stroke of 6dp converted to pixels, shared by both rings and also used to inset the oval.
     */
    private val stroke = 6 * resources.displayMetrics.density
    private val remainingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.BLUE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = 14 * resources.displayMetrics.scaledDensity }
    private val oval = RectF()
    private var progressValue = 0f
    private var maxValue = 100
    private var text: String? = null

    fun setProgressValue(value: Float) { progressValue = value; invalidate() }
    fun setMaxValue(value: Int) { maxValue = value; invalidate() }
    fun setText(value: String?) { text = value; invalidate() }
    fun setProgressColor(color: Int) { progressPaint.color = color; invalidate() }
    fun setRemainingColor(color: Int) { remainingPaint.color = color; invalidate() }
    fun setTextColor(color: Int) { textPaint.color = color; invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (64 * resources.displayMetrics.density).toInt()
        // resolveSize keeps 64dp unless the parent's spec requires otherwise, so an EXACTLY spec
        // of 100px gives 100px.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val half = stroke / 2
        // Insetting by half the stroke keeps the whole stroke inside the view's bounds.
        oval.set(half, half, width - half, height - half)
        canvas.drawArc(oval, 0f, 360f, false, remainingPaint)
        // Progress is clamped to 0..maxValue, so a progress of 30 out of 120 sweeps 90 degrees; a
        // max of zero or less draws no arc.
        val sweep = if (maxValue > 0) 360f * progressValue.coerceIn(0f, maxValue.toFloat()) / maxValue else 0f
        // A start of -90 degrees places the arc's start at the top, and a positive sweep runs
        // clockwise.
        canvas.drawArc(oval, -90f, sweep, false, progressPaint)
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs sit vertically centered.
        text?.let { canvas.drawText(it, width / 2f, height / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint) }
    }
}
