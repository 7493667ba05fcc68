/*
 * A function object that closes whatever AlertDialog it is given and does nothing else.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.appcompat.app.AlertDialog

internal object ShowLoginWithoutDialogDismiss : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
