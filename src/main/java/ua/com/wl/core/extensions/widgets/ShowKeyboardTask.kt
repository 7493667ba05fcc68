/*
 * Runnable that focuses a view and then asks the input method to show the soft keyboard for it.
 */
package ua.com.wl.core.extensions.widgets

import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowKeyboardTask(
    private val targetView: View,
    private val inputMethodManager: InputMethodManager?
) : Runnable {
    override fun run() {
        // The view gets focus first, since the keyboard is shown for the focused view; a null
        // manager only moves focus.
        targetView.requestFocus()
        inputMethodManager?.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
    }
}
