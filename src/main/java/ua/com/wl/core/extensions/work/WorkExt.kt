/*
 * Reads WorkManager's state for one work id and sorts it into success, failure and an error
 * message. The message key is the one ConsumerSyncWorker writes.
 */
package ua.com.wl.core.extensions.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID
import ua.com.wl.data.workers.ConsumerSyncWorker

/** The state of one piece of work, updated as it runs. */
fun Context.workInfoLiveData(id: UUID): LiveData<WorkInfo?> = WorkManager.getInstance(this).getWorkInfoByIdLiveData(id)

val WorkInfo.isSucceeded: Boolean get() = state == WorkInfo.State.SUCCEEDED

/**
 * Cancelled or blocked work is neither succeeded nor failed.
 */
val WorkInfo.isFailed: Boolean get() = state == WorkInfo.State.FAILED

/** The message a failed work left in its output. */
val WorkInfo.failureMessage: String? get() = outputData.getString(ConsumerSyncWorker.KEY_ERROR_MESSAGE)
