/*
 * Binds an input dialog layout: an optional whitespace filter on the edit field, and a message
 * text shown with it. setVariable and setInputText record changes as bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings then takes and clears those bits and touches
 * only the affected views. setInputText is reached through BR.title, and the value it stores is
 * written to messageText, not to the edit field.
 */
package ua.com.wl.dlp.databinding

import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.widgets.WhitespaceInputFilter
import ua.com.wl.dlp.BR

open class MaterialAlertDialogInputTextBindingImpl : MaterialAlertDialogInputTextBinding {

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.alertDialogInputLayout, 3)
        }
    }

    /**
     * Bits are 1 for the whitespace filter, 2 for the text and 4 for full invalidation; -1 keeps
     * all of them pending until invalidateAll sets 4.
     */
    @JvmField
    var mDirtyFlags = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[3] as TextInputLayout,
        bindings[2] as TextInputEditText,
        bindings[1] as MaterialTextView
    ) {
        this.mDirtyFlags = -1L
        this.inputEditText.tag = null
        (bindings[0] as LinearLayoutCompat).tag = null
        this.messageText.tag = null
        root.setTag(R.id.dataBinding, this)
        // Bit 4 makes the first pass apply both the filter and the text.
        this.invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L
        }

        this.requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.useWhiteSpaceFilter == variableId) {
            // The filter flag is stored inline rather than through a setter; a non-Boolean value
            // fails the cast.
            this.filterWhitespace = value as Boolean?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }

            this.notifyPropertyChanged(BR.useWhiteSpaceFilter)
            this.requestRebind()
        } else if (BR.title == variableId) {
            setInputText(value as String?)
        } else {
            return false
        }

        return true
    }

    fun setInputText(inputText: String?) {
        this.text = inputText
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        this.notifyPropertyChanged(BR.title)
        super.requestRebind()
    }

    final override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val filterWhitespace = this.filterWhitespace
        val text = this.text
        val androidSetFiltersInputEditTextAndroidTextInputFilterArraySetNewFiltersFILTERSEditText0 =
            if (dirtyFlags and 5L != 0L) ViewDataBinding.safeUnbox(filterWhitespace) else false
        var textNotNullTextIsNotNull0 = false
        var textEmptyViewVisTextIsEmpty0 = View.VISIBLE
        // Mask 6 is text bit 2 plus invalidation bit 4.
        if (dirtyFlags and 6L != 0L) {
            textNotNullTextIsNotNull0 = text != null
            if (dirtyFlags and 6L != 0L) {
                dirtyFlags = if (textNotNullTextIsNotNull0) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }

            if (!textNotNullTextIsNotNull0) {
                // A null text hides the message with GONE; an empty but non-null string stays
                // visible.
                textEmptyViewVisTextIsEmpty0 = View.GONE
            }
        }

        if (dirtyFlags and 5L != 0L) {
            // Only a true flag installs the filter, and it replaces the field's whole filter
            // array, so filters set earlier are dropped; a false flag leaves the current filters
            // untouched.
            if (androidSetFiltersInputEditTextAndroidTextInputFilterArraySetNewFiltersFILTERSEditText0) {
                this.inputEditText.filters = arrayOf<InputFilter>(WhitespaceInputFilter())
            }
        }

        if (dirtyFlags and 6L != 0L) {
            // Text and visibility are written together, so a null text both empties the message
            // and hides it.
            TextViewBindingAdapter.setText(this.messageText, text)
            this.messageText.setVisibility(textEmptyViewVisTextIsEmpty0)
        }
    }
}
