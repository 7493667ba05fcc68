/*
 * Contract for screens that keep their current dialog in one field and close it on demand.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.appcompat.app.AlertDialog

/** A sign-up screen's one dialog at a time: progress, error or retry, up to the synced consumer. */
interface SignUpDialogs {
    var dialog: AlertDialog?

    fun dismissDialog()
}
