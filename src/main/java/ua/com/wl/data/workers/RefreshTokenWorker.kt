/*
 * Refreshes the auth token as a WorkManager job and reports success only when the refresh returns
 * Success.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ua.com.wl.core.di.dagger.factories.assisted.AssistedListenableWorkerFactory
import ua.com.wl.dlp.domain.Result.Success
import ua.com.wl.dlp.domain.interactors.AuthInteractor

@Suppress("TooGenericExceptionCaught")
class RefreshTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val authInteractor: AuthInteractor
) : CoroutineWorker(context, params) {
    /**
     * Any non-Success result and any thrown exception both yield Retry, so WorkManager runs the
     * job again under the request's backoff policy instead of ending it.
     */
    override suspend fun doWork(): Result = try {
        when (authInteractor.refreshToken()) {
            is Success -> Result.Success(Data.EMPTY)
            else -> Result.Retry()
        }
    } catch (error: Exception) {
        Result.Retry()
    }

    /**
     * The assisted factory supplies Context and params when the worker is created.
     */
    @AssistedFactory
    interface Factory : AssistedListenableWorkerFactory<RefreshTokenWorker>
}
