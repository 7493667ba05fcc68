/*
 * Builds the data layer from the Application and the application id. Room databases and stores
 * come first, then one Retrofit is made from the backend URL and the auth store, and the API
 * interfaces are created from it. Interactors are assembled from these pieces, with the auth,
 * consumer and shop interactors as shared singletons. Worker factories receive their dependencies
 * as Providers and go into a map keyed by worker class name, which AssistedWorkerFactory consults
 * when WorkManager creates a worker.
 */
package ua.com.wl.core.di.modules.data

import android.app.Application
import androidx.room.Room
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import javax.inject.Provider
import javax.inject.Singleton
import io.uployal.mashket.R
import retrofit2.Retrofit
import retrofit2.create
import ua.com.wl.core.di.dagger.factories.assisted.AssistedListenableWorkerFactory
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.workers.WorkerFactories
import ua.com.wl.dlp.core.network.ApiFactory
import ua.com.wl.dlp.data.api.AuthApi
import ua.com.wl.dlp.data.api.ConsumerApi
import ua.com.wl.dlp.data.api.ContentApi
import ua.com.wl.dlp.data.api.OrdersApi
import ua.com.wl.dlp.data.api.ShopsApi
import ua.com.wl.dlp.data.db.DhbHostDatabase
import ua.com.wl.dlp.data.db.DhbHostDatabase_Impl
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.UployalDatabase_Impl
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.HistoryInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CouponsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.HistoryInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl

/**
 * The data layer's singletons: databases, stores, backend APIs, interactors, and the workers'
 * assisted factories keyed by worker class name (for AssistedWorkerFactory).
 * The application id is the X-APPLICATION-ID sent with every request.
 */
@Module
class DataModule(private val applicationId: String) {
    /**
     * The file name fixes where the data lives: another name opens an empty database and leaves
     * the old file unread.
     */
    @Provides @Singleton
    fun uployalDatabase(app: Application): UployalDatabase =
        Room.databaseBuilder<UployalDatabase>(app, "uployal.db") { UployalDatabase_Impl() }.build()

    /**
     * A second Room file, used by the consumer and shop interactors.
     */
    @Provides @Singleton
    fun dhbHostDatabase(app: Application): DhbHostDatabase =
        Room.databaseBuilder<DhbHostDatabase>(app, "dhb_host.db") { DhbHostDatabase_Impl() }.build()

    /**
     * One instance per process, shared by Retrofit, the auth interactor and the token delivery
     * worker.
     */
    @Provides @Singleton
    fun authDataStore(app: Application) = AuthDataStore(app)

    /**
     * Shared by the consumer and shop interactors.
     */
    @Provides @Singleton
    fun businessDataStore(app: Application) = BusinessDataStore(app)

    @Provides @Singleton
    fun warnScheduleDataStore(app: Application) = WarnScheduleDataStore(app)

    @Provides @Singleton
    fun appPreferences(app: Application) = AppPreferences(app)

    /** Play's in-app update client; tests may provide FakeAppUpdateManager from the same package. */
    @Provides @Singleton
    fun appUpdateManager(app: Application): AppUpdateManager = AppUpdateManagerFactory.create(app)

    /**
     * The base URL comes from a string resource unless ApiFactory's system property overrides it.
     * As a singleton, every API shares this one client.
     */
    @Provides @Singleton
    fun retrofit(app: Application, authDataStore: AuthDataStore): Retrofit =
        ApiFactory.retrofit(app.getString(R.string.dlp_api_base_url), applicationId, authDataStore)

    /**
     * Unscoped: every injection asks the one Retrofit for a fresh proxy of the interface.
     */
    @Provides fun authApi(retrofit: Retrofit): AuthApi = retrofit.create()
    @Provides fun consumerApi(retrofit: Retrofit): ConsumerApi = retrofit.create()
    @Provides fun shopsApi(retrofit: Retrofit): ShopsApi = retrofit.create()
    @Provides fun contentApi(retrofit: Retrofit): ContentApi = retrofit.create()
    @Provides fun ordersApi(retrofit: Retrofit): OrdersApi = retrofit.create()

    /**
     * A singleton that workers reach through a Provider, so the token refresh worker uses the same
     * instance as the screens.
     */
    @Provides @Singleton
    fun authInteractor(api: AuthApi, store: AuthDataStore, db: UployalDatabase): AuthInteractor = AuthInteractorImpl(api, store, db)

    /**
     * One shared instance, which the shop interactor and two workers also receive.
     */
    @Provides @Singleton
    fun consumerInteractor(app: Application, api: ConsumerApi, db: UployalDatabase, host: DhbHostDatabase, store: BusinessDataStore): ConsumerInteractor =
        ConsumerInteractorImpl(app, api, db, host, store)

    /**
     * Takes the consumer interactor, so Dagger builds that one first and passes the same
     * singleton.
     */
    @Provides @Singleton
    fun shopsInteractor(api: ShopsApi, host: DhbHostDatabase, store: BusinessDataStore, consumer: ConsumerInteractor): ShopsInteractor =
        ShopsInteractorImpl(api, host, store, consumer)

    /**
     * The interactors from here on are unscoped: each injection builds a new one, so state kept in
     * one isn't seen by another holder.
     */
    @Provides fun couponsInteractor(api: ContentApi): CouponsInteractor = CouponsInteractorImpl(api)
    @Provides fun cartInteractor(api: OrdersApi, db: UployalDatabase): CartInteractor = CartInteractorImpl(api, db)
    @Provides fun offersInteractor(api: ContentApi): OffersInteractor = OffersInteractorImpl(api)
    @Provides fun ordersInteractor(api: OrdersApi, db: UployalDatabase): OrdersInteractor = OrdersInteractorImpl(api, db)
    @Provides fun promotionsInteractor(api: ContentApi): PromotionsInteractor = PromotionsInteractorImpl(api)
    @Provides fun newsFeedInteractor(api: ContentApi): NewsFeedInteractor = NewsFeedInteractorImpl(api)
    @Provides fun socialProjectInteractor(api: ContentApi): SocialProjectInteractor = SocialProjectInteractorImpl(api)
    @Provides fun historyInteractor(api: ConsumerApi): HistoryInteractor = HistoryInteractorImpl(api)

    /**
     * The key must equal the worker's fully qualified class name, which WorkManager passes to
     * AssistedWorkerFactory; renaming or moving the worker breaks the match. The Provider defers
     * building the interactor until a worker is created.
     */
    @Provides @IntoMap @StringKey("ua.com.wl.data.workers.RefreshTokenWorker")
    fun refreshTokenWorker(auth: Provider<AuthInteractor>): AssistedListenableWorkerFactory<*> =
        WorkerFactories.RefreshTokenWorker_Factory_Impl(auth)

    /**
     * Both dependencies stay Providers and are read when each worker is built.
     */
    @Provides @IntoMap @StringKey("ua.com.wl.data.workers.FirebaseTokenDeliveryWorker")
    fun firebaseTokenDeliveryWorker(store: Provider<AuthDataStore>, consumer: Provider<ConsumerInteractor>): AssistedListenableWorkerFactory<*> =
        WorkerFactories.FirebaseTokenDeliveryWorker_Factory_Impl(store, consumer)

    /**
     * The key matches the class that ConsumerSyncWorker.enqueue schedules.
     */
    @Provides @IntoMap @StringKey("ua.com.wl.data.workers.ConsumerSyncWorker")
    fun consumerSyncWorker(consumer: Provider<ConsumerInteractor>): AssistedListenableWorkerFactory<*> =
        WorkerFactories.ConsumerSyncWorker_Factory_Impl(consumer)
}
