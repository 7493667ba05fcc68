/*
 * Binding helper for text with a fallback, where an empty string is replaced as well as null.
 */
package ua.com.wl.presentation.views.binding

import android.widget.TextView

object AttrsTextView {

    /** Shows the text, or the default when the text is null or empty. */
    @JvmStatic
    fun setTextOrDefault(view: TextView, text: String?, default: String) {
        view.text = if (text.isNullOrEmpty()) default else text
    }
}
