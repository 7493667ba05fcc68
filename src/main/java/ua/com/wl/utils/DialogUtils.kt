/*
 * Builders of Material dialogs that are shown at once and returned. Each click lambda refers to a
 * dialog variable that is assigned only after show returns, which works because a click can only
 * come after that.
 */
package ua.com.wl.utils

import android.content.Context
import android.content.DialogInterface
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a message dialog with up to two buttons. A button shows only when it has a text; its
 * action gets the dialog.
 */
fun showMaterialDialog(
    context: Context,
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    negativeAction: ((AlertDialog) -> Unit)? = null,
    positiveAction: ((AlertDialog) -> Unit)? = null,
): AlertDialog {
    // lateinit lets the button lambdas capture the dialog before the builder has returned it.
    lateinit var dialog: AlertDialog
    dialog = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .apply {
            // Standard buttons dismiss the dialog after their action runs, so a text with no
            // action just closes it.
            if (positiveButtonText != null) setPositiveButton(positiveButtonText) { _, _ -> positiveAction?.invoke(dialog) }
            if (negativeButtonText != null) setNegativeButton(negativeButtonText) { _, _ -> negativeAction?.invoke(dialog) }
        }
        .show()
    return dialog
}

/**
 * Shows a progress spinner that the user cannot dismiss; the caller dismisses it.
 */
fun Context.createProgressDialog(): AlertDialog = MaterialAlertDialogBuilder(this)
    .setView(ProgressBar(this))
    .setCancelable(false)
    .show()

/**
 * Shows a list to pick one item from, [checkedItem] marked (-1 for none). A pick calls
 * [positiveListener] with the dialog and the index; the neutral button calls [negativeListener].
 */
fun showSingleChoiceDialog(
    context: Context,
    title: String?,
    neutralText: String?,
    items: Array<String>,
    checkedItem: Int,
    positiveListener: (AlertDialog, Int) -> Unit,
    negativeListener: (DialogInterface, AlertDialog) -> Unit,
): AlertDialog {
    // Picking an item does not close this dialog, so positiveListener receives it to dismiss it;
    // the neutral button closes it as usual.
    lateinit var dialog: AlertDialog
    dialog = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setSingleChoiceItems(items, checkedItem) { _, which -> positiveListener(dialog, which) }
        .setNeutralButton(neutralText) { d, _ -> negativeListener(d, dialog) }
        .show()
    return dialog
}
