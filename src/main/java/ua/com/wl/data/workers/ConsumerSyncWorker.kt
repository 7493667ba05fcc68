/*
 * Runs the consumer interactor's loading steps one after another inside WorkManager and reports
 * the outcome through WorkInfo. The steps are lambdas, so none runs until the loop reaches it. The
 * first failure ends the work, and the steps after it never run. enqueue hands back the request id
 * that workInfoLiveData watches.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import ua.com.wl.core.di.dagger.factories.assisted.AssistedListenableWorkerFactory
import ua.com.wl.dlp.domain.Result.Failure
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * Loads the signed-in consumer's data (profile, QR code, business info, rank) into the app's
 * stores; a failed step fails the work with its message under [KEY_ERROR_MESSAGE].
 */
class ConsumerSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val consumerInteractor: ConsumerInteractor,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val steps = listOf(
            suspend { consumerInteractor.getProfile() },
            suspend { consumerInteractor.loadQrCode() },
            suspend { consumerInteractor.loadBusinessInfo() },
            suspend { consumerInteractor.fetchRank() },
        )
        for (step in steps) {
            val result = step()
            // If loadQrCode fails, business info and rank are skipped; a null localizedMessage
            // leaves the message null.
            if (result is Failure) return Result.failure(workDataOf(KEY_ERROR_MESSAGE to result.error.localizedMessage))
        }
        return Result.success()
    }

    /**
     * Extends the shared contract so DataModule can file its implementation in the worker map.
     */
    @AssistedFactory
    interface Factory : AssistedListenableWorkerFactory<ConsumerSyncWorker>

    companion object {
        const val KEY_ERROR_MESSAGE = "error_message"
        private const val WORK_NAME = "consumer_sync"

        /** Starts a sync, replacing one still running, and returns its work id. */
        fun enqueue(context: Context?): UUID {
            val request = OneTimeWorkRequestBuilder<ConsumerSyncWorker>().build()
            // REPLACE cancels a queued or running sync under this name; a null context throws
            // IllegalArgumentException.
            WorkManager.getInstance(requireNotNull(context)).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
            return request.id
        }
    }
}
