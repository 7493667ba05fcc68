package ua.com.wl.presentation.screens.auth.sign_up

import androidx.appcompat.app.AlertDialog

/**
 * Retry re-runs the worker observation; the dialog is left for that flow to replace.
 */
internal class WorkerRetryHandler(private val fragment: SignUpFragment) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        observeConsumerSyncWorker(fragment)
    }
}
