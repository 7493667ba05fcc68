package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A custom implementation of [DialogInterface.OnClickListener] for handling different actions when a dialog is clicked.
 *
 * @param callback An instance of a callback, invoked with the dialog and a position.
 * @param actionType The action type: `0` passes the clicked index and the dialog,
 * any other value passes the checked item position and the dialog.
 */
class DialogItemClickListener(
    private val callback: ((Int, AlertDialog) -> Unit)?,
    private val actionType: Int,
) : DialogInterface.OnClickListener {
    /**
     * For actionType 0 the callback is invoked with the clicked index and the dialog, in the
     * declared parameter order.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (actionType) {
            0 -> {
                // this action type passes the clicked index first and the dialog second
                callback?.invoke(which, dialog as AlertDialog)
            }
            else -> {
                // The checked position comes from the list view and is -1 when nothing is checked;
                // the clicked index is ignored.
                callback?.invoke((dialog as AlertDialog).listView.checkedItemPosition, dialog)
            }
        }
    }
}
