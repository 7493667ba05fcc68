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
    negativeAction: ((DialogInterface) -> Unit)? = null,
    positiveAction: ((DialogInterface) -> Unit)? = null,
): AlertDialog = MaterialAlertDialogBuilder(context)
    .setTitle(title)
    .setMessage(message)
    .apply {
        if (positiveButtonText != null) setPositiveButton(positiveButtonText) { d, _ -> positiveAction?.invoke(d) }
        if (negativeButtonText != null) setNegativeButton(negativeButtonText) { d, _ -> negativeAction?.invoke(d) }
    }
    .show()

/**
 * Shows a progress spinner that the user cannot dismiss; the caller dismisses it.
 */
fun Context.createProgressDialog(): AlertDialog = MaterialAlertDialogBuilder(this)
    .setView(ProgressBar(this))
    .setCancelable(false)
    .show()
