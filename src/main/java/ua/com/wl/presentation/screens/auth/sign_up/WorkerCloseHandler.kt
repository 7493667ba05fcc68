/*
 * Shared dialog callback that only dismisses the dialog it receives.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.appcompat.app.AlertDialog

internal object WorkerCloseHandler : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
