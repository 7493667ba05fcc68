/*
 * Stateless singleton dialog action that closes whichever dialog it is given.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.appcompat.app.AlertDialog

internal object DismissDialogHandler : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
