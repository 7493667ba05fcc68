package ua.com.wl.core.di.dagger.factories.assisted

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Creates one worker type from WorkManager's context and parameters plus injected dependencies. */
interface AssistedListenableWorkerFactory<T : ListenableWorker> {
    fun create(context: Context, params: WorkerParameters): T
}
