/*
 * Binding helpers for the shop screen: an option row with equal-width children, a header whose
 * collapse state follows the image URL, and the selected flag of an option.
 */
package ua.com.wl.presentation.views.binding

import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.textview.MaterialTextView

/** Lays out the delivery / takeaway row: its options side by side, sharing the width equally. */
fun setupRubrics(row: LinearLayoutCompat) {
    row.orientation = LinearLayout.HORIZONTAL
    for (i in 0 until row.childCount) {
        // Width 0 with weight 1 gives every child an equal share of the row's width; any earlier
        // layout params, margins included, are replaced.
        row.getChildAt(i).layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f)
    }
}

/** The shop header stays expanded while the shop has an image, else it collapses. */
fun bindBackground(header: MotionLayout, imageUrl: String?) {
    // Progress 1 puts the MotionLayout at its end state and 0 at its start; null and "" both count
    // as no image.
    header.progress = if (imageUrl.isNullOrEmpty()) 1f else 0f
}

/** Marks the delivery or takeaway option as the chosen one. */
fun setSelectedState(option: MaterialTextView, selected: Boolean) {
    option.isSelected = selected
}
