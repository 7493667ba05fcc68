/*
 * Retry action for the failure dialog: it ignores the dialog and calls observeConsumerSyncWorker
 * again for the fragment.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

internal class WorkerRetryHandler<F>(private val fragment: F) : (AlertDialog) -> Unit where F : Fragment, F : SignUpDialogs {
    override fun invoke(dialog: AlertDialog) {
        observeConsumerSyncWorker(fragment)
    }
}
