package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A custom implementation of [DialogInterface.OnClickListener] for handling different actions when a dialog is clicked.
 *
 * @param callback An instance of a callback, invoked with the clicked dialog.
 * @param actionType The action type; every value invokes [callback] with the dialog.
 */
class DialogClickListener(
    private val callback: ((AlertDialog?) -> Unit)?,
    private val actionType: Int
) : DialogInterface.OnClickListener {
    /**
     * Every actionType runs the same call, so the value never changes behavior here.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionType) {
            0 -> {
                // A null callback is skipped, but a dialog that is not an AlertDialog makes the
                // cast throw.
                callback?.invoke(dialog as AlertDialog)
            }
            1 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            2 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            3 -> {
                callback?.invoke(dialog as AlertDialog)
            }
            else -> {
                callback?.invoke(dialog as AlertDialog)
            }
        }
    }
}
