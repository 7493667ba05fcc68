/*
 * Picks the cart badge text, where a positive weight wins over the count. For example, weight 1.5
 * with count 3 shows "1.5", and weight 0 with count 3 shows "3".
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import android.widget.TextView

/** Shows how much is in the cart (its weight, else its count of pieces); an empty cart hides the text. */
fun bindCart(view: TextView, weight: Float, count: Int) {
    view.text = if (weight > 0f) weight.toString() else count.toString()
    view.visibility = if (weight > 0f || count > 0) View.VISIBLE else View.GONE
}
