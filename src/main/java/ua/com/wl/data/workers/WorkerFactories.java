/*
 * Holds one factory per worker, each of which DataModule puts into AssistedWorkerFactory's map.
 * Each keeps Providers rather than instances and calls get inside create. Dependencies are
 * therefore resolved only when WorkManager builds a worker, and each worker gets what the binding
 * yields then. With DataModule's singleton bindings, that is the same instance every time.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

/** Assisted-injection factories of the workers, as Dagger would generate them. */
public final class WorkerFactories {
    /**
     * No instances: only the nested classes are used.
     */
    private WorkerFactories() {
    }

    @DaggerGenerated
    public static final class RefreshTokenWorker_Factory_Impl implements RefreshTokenWorker.Factory {
        private final Provider<AuthInteractor> authInteractorProvider;

        public RefreshTokenWorker_Factory_Impl(Provider<AuthInteractor> authInteractorProvider) {
            this.authInteractorProvider = authInteractorProvider;
        }

        @Override
        public RefreshTokenWorker create(Context context, WorkerParameters params) {
            // Context and parameters come first, then the dependency, in the worker constructor's
            // order.
            return new RefreshTokenWorker(context, params, authInteractorProvider.get());
        }
    }

    @DaggerGenerated
    public static final class FirebaseTokenDeliveryWorker_Factory_Impl implements FirebaseTokenDeliveryWorker.Factory {
        private final Provider<AuthDataStore> authDataStoreProvider;
        private final Provider<ConsumerInteractor> consumerInteractorProvider;

        public FirebaseTokenDeliveryWorker_Factory_Impl(Provider<AuthDataStore> authDataStoreProvider,
                Provider<ConsumerInteractor> consumerInteractorProvider) {
            this.authDataStoreProvider = authDataStoreProvider;
            this.consumerInteractorProvider = consumerInteractorProvider;
        }

        @Override
        public FirebaseTokenDeliveryWorker create(Context context, WorkerParameters params) {
            // Both providers are read for each worker, in the order the constructor takes them.
            return new FirebaseTokenDeliveryWorker(context, params, authDataStoreProvider.get(), consumerInteractorProvider.get());
        }
    }

    @DaggerGenerated
    public static final class ConsumerSyncWorker_Factory_Impl implements ConsumerSyncWorker.Factory {
        private final Provider<ConsumerInteractor> consumerInteractorProvider;

        public ConsumerSyncWorker_Factory_Impl(Provider<ConsumerInteractor> consumerInteractorProvider) {
            this.consumerInteractorProvider = consumerInteractorProvider;
        }

        @Override
        public ConsumerSyncWorker create(Context context, WorkerParameters params) {
            // Matches ConsumerSyncWorker's constructor: context, params, interactor.
            return new ConsumerSyncWorker(context, params, consumerInteractorProvider.get());
        }
    }
}
