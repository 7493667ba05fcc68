/*
 * Reacts to updates of a WorkManager work item. While the work runs, a progress dialog is shown.
 * On success, the task's activities are finished and MainActivity starts with the current intent's
 * extras. On failure with a message, a dialog offers retry or close. The fragment must also
 * implement SignUpDialogs, whose dialog these branches replace and dismiss.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import io.uployal.mashket.R
import ua.com.wl.core.extensions.work.isFailed
import ua.com.wl.core.extensions.work.isSucceeded
import ua.com.wl.core.extensions.work.failureMessage
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.createProgressDialog

internal class WorkInfoObserver<F>(private val fragment: F) : (WorkInfo?) -> Unit where F : Fragment, F : SignUpDialogs {

    override fun invoke(workInfo: WorkInfo?) {
        // Null updates are ignored.
        workInfo ?: return

        // Any finished state closes the current dialog before the branches below run.
        if (workInfo.state.isFinished) fragment.dismissDialog()

        when {
            workInfo.state == WorkInfo.State.RUNNING -> {
                fragment.dismissDialog()

                fragment.dialog = fragment.requireContext().createProgressDialog()
            }
            workInfo.isSucceeded -> {
                // The whole task's activities are finished before MainActivity is started from
                // this fragment.
                fragment.activity?.finishAffinity()

                // All extras of the current intent are copied, and its data string is added under
                // data_string only when it contains shops; with no context, nothing is started.
                fragment.context?.let { Intent().setClass(it, MainActivity::class.java) }
                        ?.also { intent ->
                            (bundleOf().also { bundle ->
                                bundle.putAll(fragment.activity?.intent?.extras ?: bundleOf())
                                // Pass a shops deep link on to the main screen
                                fragment.activity?.intent?.dataString
                                        ?.takeIf { deepLink -> deepLink.contains("shops") }
                                        ?.also { deepLink -> bundle.putString("data_string", deepLink) }
                            }).also { bundle ->
                                intent.putExtras(bundle)
                            }
                        }
                        ?.let { fragment.startActivity(it) }
            }
            workInfo.isFailed -> {
                // Without a failure message, no dialog is shown, and only the dismissal above
                // takes effect.
                workInfo.failureMessage?.let { errorMessage ->
                    fragment.dismissDialog()

                    fragment.dialog = showMaterialDialog(fragment.requireContext(), message = errorMessage,
                            positiveButtonText = fragment.getString(R.string.REFRESH),
                            negativeButtonText = fragment.getString(R.string.CLOSE),
                            negativeAction = WorkerCloseHandler,
                            positiveAction = WorkerRetryHandler(fragment))
                }
            }
        }
    }
}
