/*
 * Editor-action listener that runs a callback when the configured IME action, Done by default, is
 * pressed, and can then hide the keyboard.
 */
package ua.com.wl.core.extensions.widgets

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class ImeActionListener(
    private val imeOption: AppCompatEditText,
    private val imeOptionCallback: () -> Unit,
    private val imeAction: Int = EditorInfo.IME_ACTION_DONE,
    private val hideKeyboardOnAction: Boolean = true
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // Other action ids return false, so the editor keeps its default handling for them.
        if (actionId == imeAction) {
            imeOptionCallback()
            handled = true
            if (hideKeyboardOnAction) {
                imeOption.hideKeyboard()
            }
        }
        return handled
    }
}
