/*
 * Phone input that rewrites its own text through a mask every time the text changes. The watcher
 * reads the current mask, formats the text with the companion's format and writes the result back,
 * while a flag stops that write from being handled again. Until setMask is called, the text stays
 * as typed.
 */
package ua.com.wl.presentation.views.custom

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Phone field that lays the typed digits into a mask, where each '#' takes one digit, e.g.
 * "+38(0##)###-##-##".
 */
class MaskedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var mask: String? = null
    /**
     * Set while the watcher writes the formatted text, because Editable.replace calls
     * afterTextChanged again.
     */
    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val m = mask ?: return
                if (formatting || s == null) return
                val formatted = format(m, s.toString())
                // Writing only when the text differs avoids a needless second change event.
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
            }
        })
    }

    fun setMask(mask: String) {
        this.mask = mask
        // Setting the current text again runs the watcher, so existing content is reformatted
        // under the new mask.
        setText(text)
    }

    companion object {
        /** The digits typed after the mask's fixed prefix fill its '#' places in order. */
        fun format(mask: String, text: String): String {
            val prefixDigits = mask.substringBefore('#').filter { it.isDigit() }
            var digits = text.filter { it.isDigit() }
            // The prefix digits are dropped so that a number that already shows "+38(0" does not
            // feed those digits into the '#' places a second time.
            if (digits.startsWith(prefixDigits)) digits = digits.substring(prefixDigits.length)
            if (digits.isEmpty()) return ""
            val out = StringBuilder()
            var i = 0
            // With the mask "+38(0##)###-##-##" and the text "501234567", the loop gives
            // "+38(050)123-45-67".
            for (c in mask) {
                if (c == '#') {
                    if (i == digits.length) break
                    out.append(digits[i++])
                } else {
                    // A literal after the last digit is left out once the prefix is written, so
                    // the digits "50" give "+38(050" and not "+38(050)", which lets a backspace
                    // reach the digit.
                    if (i == digits.length && out.length >= mask.indexOf('#')) break
                    out.append(c)
                }
            }
            return out.toString()
        }
    }
}
