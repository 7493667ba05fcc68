/*
 * A numeric-only edit text whose maximum length the caller sets through setNumberOfFields.
 */
package ua.com.wl.presentation.views.custom.password_edit_text

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Field for a one-time code of a given number of digits.
 */
class PasswordField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    /**
     * Replaces every input filter, including any set in XML, with one length cap of count
     * characters.
     */
    fun setNumberOfFields(count: Int) {
        filters = arrayOf(InputFilter.LengthFilter(count))
    }
}
