/*
 * Bridges the Play Core Task returned by appUpdateInfo into a suspend call. The caller gets the
 * result or has the task's exception thrown at it.
 */
@file:JvmName("UpdateManagerKt")

package ua.com.wl.dlp.core.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlin.coroutines.suspendCoroutine

internal suspend fun AppUpdateManager.awaitAppUpdateInfo(): AppUpdateInfo {
    val task = appUpdateInfo
    // An already finished task is resolved without suspending
    if (task.isComplete) {
        // A completed but failed task rethrows its exception instead of reading result.
        task.exception?.let { throw it }
        return task.result
    }
    // Otherwise the call suspends until the completion listener resumes it exactly once, with
    // success or failure.
    return suspendCoroutine { cont ->
        task.addOnCompleteListener {
            val exception = task.exception
            cont.resumeWith(if (exception == null) Result.success(task.result) else Result.failure(exception))
        }
    }
}
