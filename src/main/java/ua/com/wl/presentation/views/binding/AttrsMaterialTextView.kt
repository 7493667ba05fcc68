/*
 * Places one sized drawable next to a TextView's text using relative positions, so start and end
 * follow the layout direction. A position outside 0..3 throws at the array write.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Puts the drawable, sized width x height, at the given compound position of the text
 * (0 start, 1 top, 2 end, 3 bottom); the other positions are cleared.
 */
fun setDrawable(view: TextView, drawable: Drawable?, width: Float, height: Float, position: Int) {
    drawable?.setBounds(0, 0, width.toInt(), height.toInt())
    val drawables = arrayOfNulls<Drawable>(4)
    drawables[position] = drawable
    view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
}
