package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

/**
 * A custom implementation of [DialogInterface.OnDismissListener] for handling different actions when a dialog is dismissed.
 *
 * @param callback A reference to the specific object passed in the instance ([MutableLiveData] or `(Dialog?) -> Unit`).
 * @param actionType The action type that specifies the type of reference stored in [callback]:
 * `0` for a [MutableLiveData], any other value for a lambda callback.
 */
class DialogDismissListener(
    private val callback: Any?,
    private val actionType: Int
) :
    DialogInterface.OnDismissListener {
    /**
     * The unchecked casts make a callback whose type does not match actionType fail only when the
     * dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when (actionType) {
            // With actionType 0 a null callback is skipped; with any other value a null callback
            // throws.
            0 -> {
                (callback as MutableLiveData<Boolean>?)?.setValue(true)
            }
            else -> {
                (callback as (AlertDialog?) -> Unit).invoke(dialog as AlertDialog)
            }
        }
    }
}
