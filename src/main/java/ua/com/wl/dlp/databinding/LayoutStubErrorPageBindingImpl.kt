/*
 * Binds an error-stub layout to three variables: a UiState, a retry click listener and a
 * visibility code. Each setter stores its value, sets one bit in mDirtyFlags under the instance
 * lock and requests a rebind. executeBindings later takes and clears those bits and writes only
 * the views whose bits were set. invalidateAll sets a separate bit that every mask in
 * executeBindings includes, so a full refresh rewrites all views.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.views.stub_utils.getErrorDrawable
import ua.com.wl.presentation.views.stub_utils.getErrorMessage
import ua.com.wl.dlp.BR

open class LayoutStubErrorPageBindingImpl : LayoutStubErrorPageBinding {

    /**
     * Bits are 1 for uiState, 2 for the retry listener, 4 for visibility and 8 for full
     * invalidation. The value -1 marks everything pending until the constructor's invalidateAll
     * replaces it with 8.
     */
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mboundView0: ConstraintLayout

    /**
     * Slot 0 of the mapped array is the root ConstraintLayout, and slots 1 to 3 are the icon,
     * message and button handed to the superclass.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            null,
            null
        )
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        bindings[1] as AppCompatImageView,
        bindings[2] as MaterialTextView,
        bindings[3] as MaterialButton
    ) {
        this.mDirtyFlags = -1L
        this.errorIcon.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.errorMessage.tag = null
        this.retryButton.tag = null
        root.setTag(R.id.dataBinding, this)
        // Setting bit 8 here makes the first executeBindings write every view.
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
            this.mDirtyFlags = 8L
        }

        this.requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for any variable id other than the three it knows, so the caller can tell the
     * variable was not set; a value of the wrong type fails the cast.
     */
    final override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.uiState == variableId) {
            setUiState(value as UiState<*>?)
        } else if (BR.onRetryListener == variableId) {
            setOnRetryListener(value as View.OnClickListener?)
        } else if (BR.visibility == variableId) {
            setVisibility(value as Int?)
        } else {
            return false
        }

        return true
    }

    final override fun setUiState(uiState: UiState<*>?) {
        this.uiState = uiState
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        this.notifyPropertyChanged(BR.uiState)
        super.requestRebind()
    }

    final override fun setOnRetryListener(clickHandler: View.OnClickListener?) {
        this.onRetryListener = clickHandler
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        this.notifyPropertyChanged(BR.onRetryListener)
        super.requestRebind()
    }

    final override fun setVisibility(visibilityCode: Int?) {
        this.visibility = visibilityCode
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }

        this.notifyPropertyChanged(BR.visibility)
        super.requestRebind()
    }

    final override fun executeBindings() {
        var dirtyFlags: Long

        // Flags are read and zeroed in one locked step, so a setter that runs while views are
        // being written sets a fresh bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val uiState = this.uiState
        val clickHandler = this.onRetryListener
        val visibilityCode = this.visibility
        // Mask 12 is visibility bit 4 plus invalidation bit 8; safeUnbox turns a null code into 0,
        // which equals View.VISIBLE.
        val visibilityValue = if (dirtyFlags and 12L != 0L) ViewDataBinding.safeUnbox(visibilityCode) else View.VISIBLE
        // Mask 9 is uiState bit 1 plus bit 8. Only a Failure, bare or wrapped in Empty, updates
        // the icon and text; any other state leaves them as they last were.
        if (dirtyFlags and 9L != 0L) {
            // An empty state carries the state it wraps; a wrapped failure still shows its icon and message
            val iconView = this.errorIcon
            val iconState = if (uiState is UiState.Empty) uiState.wrapped else uiState
            if (iconState is UiState.Failure) {
                iconView.setImageDrawable(getErrorDrawable(iconView.context, iconState.exception))
            }

            val messageView = this.errorMessage
            val messageState = if (uiState is UiState.Empty) uiState.wrapped else uiState
            if (messageState is UiState.Failure) {
                messageView.text = getErrorMessage(messageView.context, messageState.exception)
            }
        }

        if (dirtyFlags and 12L != 0L) {
            this.mboundView0.setVisibility(visibilityValue)
        }

        // Mask 10 is listener bit 2 plus bit 8; a null handler is passed through, which removes
        // the button's listener.
        if (dirtyFlags and 10L != 0L) {
            this.retryButton.setOnClickListener(clickHandler)
        }
    }
}
