/*
 * Bridges WorkManager and Dagger. AssistedWorkerFactory looks up the worker's class name among its
 * providers, takes a factory from the matching one, and hands it WorkManager's context and
 * parameters.
 */
package ua.com.wl.core.di.dagger.factories.assisted

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Assisted factory of a worker that takes the context and the work parameters.
 */
interface AssistedListenableWorkerFactory<W : ListenableWorker> {
    fun create(context: Context, params: WorkerParameters): W
}

/**
 * Lets WorkManager build the app's workers through their assisted factories, keyed by worker
 * class name; other names fall back to WorkManager's default.
 */
class AssistedWorkerFactory(
    private val factories: Map<String, Provider<AssistedListenableWorkerFactory<*>>>
) : WorkerFactory() {
    /**
     * The provider is asked on every call, so each worker creation gets whatever factory the
     * binding yields at that moment.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        factories[workerClassName]?.get()?.create(appContext, workerParameters)
}
