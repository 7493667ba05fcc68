/*
 * Wraps a no-argument action as a dialog callback that runs the action and ignores the dialog it
 * is passed.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.appcompat.app.AlertDialog

internal class ShowLoginWithoutDialogConfirm(private val action: () -> Unit) : (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        action()
    }
}
