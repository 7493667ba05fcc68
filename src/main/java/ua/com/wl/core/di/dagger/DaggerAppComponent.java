/*
 * Builds and holds the application's object graph. The constructor creates the providers for
 * settings, storage, network and interactors. Each feature module's static helpers then assemble
 * the screen, view model and worker registries from them. Scoped bindings go through DoubleCheck
 * and are shared once made, while the content, cart, orders, history, coupons, offers, promotions
 * and social project interactors are unscoped and built anew on every get. The public accessors
 * turn the registries into the injector and factories used by the application, the screens and
 * WorkManager.
 */
package ua.com.wl.core.di.dagger;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import retrofit2.Retrofit;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.ViewModelFactory;
import ua.com.wl.core.di.dagger.factories.assisted.AssistedListenableWorkerFactory;
import ua.com.wl.core.di.dagger.factories.assisted.AssistedWorkerFactory;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.core.di.modules.data.DataModule;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.db.DhbHostDatabase;
import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;
import ua.com.wl.dlp.domain.interactors.HistoryInteractor;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;
import ua.com.wl.presentation.screens.auth.AuthActivity;
import ua.com.wl.presentation.screens.auth.AuthActivity_MembersInjector;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment_MembersInjector;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;
import ua.com.wl.presentation.screens.auth.AuthScreensModule;
import ua.com.wl.presentation.screens.home.HomeScreensModule;
import ua.com.wl.presentation.screens.main.MainShellModule;
import ua.com.wl.presentation.screens.establishments.ShopsScreensModule;
import ua.com.wl.presentation.screens.card.CardScreensModule;
import ua.com.wl.presentation.screens.news_feed.ContentScreensModule;
import ua.com.wl.presentation.screens.offers.OffersScreensModule;
import ua.com.wl.presentation.screens.cart.CartScreensModule;
import ua.com.wl.presentation.screens.bookings.BookingsScreensModule;

/**
 * Hand-written in the form Dagger generates for {@link AppComponent} with {@link DataModule}. The
 * maps are where screens (through {@link #injectorFactory}), view models and workers are
 * registered; the singletons are built once, on first use.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  /**
   * The graph's one outside input. The lambdas below read this field, not the constructor
   * parameter, and pass it on to DataModule's builders.
   */
  private final Application application;

  final Provider<Configurator> configuratorProvider;

  final Provider<AppBuildConfig> appBuildConfigProvider;

  final Provider<Analytics> analyticsProvider;

  final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  final Provider<Validator> validatorProvider;

  final Provider<AppPreferences> appPreferencesProvider;

  final Provider<UployalDatabase> uployalDatabaseProvider;

  final Provider<DhbHostDatabase> dhbHostDatabaseProvider;

  final Provider<AuthDataStore> authDataStoreProvider;

  final Provider<BusinessDataStore> businessDataStoreProvider;

  final Provider<WarnScheduleDataStore> warnScheduleDataStoreProvider;

  final Provider<Retrofit> retrofitProvider;

  final Provider<AuthInteractor> authInteractorProvider;

  final Provider<ConsumerInteractor> consumerInteractorProvider;

  final Provider<ShopsInteractor> shopsInteractorProvider;

  final Provider<CouponsInteractor> couponsInteractorProvider;

  final Provider<CartInteractor> cartInteractorProvider;

  final Provider<OffersInteractor> offersInteractorProvider;

  final Provider<OrdersInteractor> ordersInteractorProvider;

  final Provider<PromotionsInteractor> promotionsInteractorProvider;

  final Provider<NewsFeedInteractor> newsFeedInteractorProvider;

  final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  final Provider<HistoryInteractor> historyInteractorProvider;

  /**
   * Private, so the only way in is factory().create, which supplies the DataModule. Assignment
   * order is forced: Java lets a lambda read a blank final field only after that field is
   * definitely assigned. So each provider may name only those set above it, and workerFactories,
   * which names the interactors, comes last.
   */
  private DaggerAppComponent(DataModule dataModule, Application applicationParam) {
    this.application = applicationParam;
    // DoubleCheck memoizes: the first get runs the lambda under a lock, and every later get
    // returns that same object. The graph therefore has one Configurator, built from the
    // companion's DEFAULTS.
    this.configuratorProvider = DoubleCheck.provider(
        () -> new Configurator(Configurator.Companion.getDEFAULTS()));
    // Reads the package name from the application at first get, not at construction.
    this.appBuildConfigProvider = DoubleCheck.provider(
        () -> new AppBuildConfig(application.getPackageName()));
    this.analyticsProvider = DoubleCheck.provider(Analytics::new);
    this.networkStatusTrackerProvider = DoubleCheck.provider(
        () -> new NetworkStatusTracker(application));
    // Validator takes the shared Configurator, so both refer to the one instance.
    this.validatorProvider = DoubleCheck.provider(() -> new Validator(configuratorProvider.get()));
    this.appPreferencesProvider = DoubleCheck.provider(() -> new AppPreferences(application));
    // The databases and data stores are each built once per graph, on first get, from the
    // application.
    this.uployalDatabaseProvider = DoubleCheck.provider(() -> dataModule.uployalDatabase(application));
    this.dhbHostDatabaseProvider = DoubleCheck.provider(() -> dataModule.dhbHostDatabase(application));
    this.authDataStoreProvider = DoubleCheck.provider(() -> dataModule.authDataStore(application));
    this.businessDataStoreProvider = DoubleCheck.provider(() -> dataModule.businessDataStore(application));
    this.warnScheduleDataStoreProvider = DoubleCheck.provider(() -> dataModule.warnScheduleDataStore(application));
    // Built with the auth data store, so the first get of Retrofit also creates that store; every
    // API below is made from this one Retrofit.
    this.retrofitProvider = DoubleCheck.provider(
        () -> dataModule.retrofit(application, authDataStoreProvider.get()));
    // The API object is made inside the lambda, so a scoped interactor keeps the one API built on
    // its first get.
    this.authInteractorProvider = DoubleCheck.provider(() -> dataModule.authInteractor(
        dataModule.authApi(retrofitProvider.get()), authDataStoreProvider.get(), uployalDatabaseProvider.get()));
    this.consumerInteractorProvider = DoubleCheck.provider(() -> dataModule.consumerInteractor(application,
        dataModule.consumerApi(retrofitProvider.get()), uployalDatabaseProvider.get(),
        dhbHostDatabaseProvider.get(), businessDataStoreProvider.get()));
    // Depends on the consumer interactor, so the first get also builds that singleton if it does
    // not exist yet.
    this.shopsInteractorProvider = DoubleCheck.provider(() -> dataModule.shopsInteractor(
        dataModule.shopsApi(retrofitProvider.get()), dhbHostDatabaseProvider.get(), businessDataStoreProvider.get(),
        consumerInteractorProvider.get()));
    // No DoubleCheck from here on. Every get builds a new interactor around a new API object,
    // though both use the one Retrofit and database. Two screens asking for the coupons interactor
    // therefore hold different instances.
    this.couponsInteractorProvider = () -> dataModule.couponsInteractor(dataModule.contentApi(retrofitProvider.get()));
    this.cartInteractorProvider = () -> dataModule.cartInteractor(
        dataModule.ordersApi(retrofitProvider.get()), uployalDatabaseProvider.get());
    this.offersInteractorProvider = () -> dataModule.offersInteractor(dataModule.contentApi(retrofitProvider.get()));
    this.ordersInteractorProvider = () -> dataModule.ordersInteractor(
        dataModule.ordersApi(retrofitProvider.get()), uployalDatabaseProvider.get());
    this.promotionsInteractorProvider = () -> dataModule.promotionsInteractor(dataModule.contentApi(retrofitProvider.get()));
    this.newsFeedInteractorProvider = () -> dataModule.newsFeedInteractor(dataModule.contentApi(retrofitProvider.get()));
    this.socialProjectInteractorProvider = () -> dataModule.socialProjectInteractor(dataModule.contentApi(retrofitProvider.get()));
    this.historyInteractorProvider = () -> dataModule.historyInteractor(dataModule.consumerApi(retrofitProvider.get()));
    // Built once, here, and kept for the graph's life. Each entry hands the worker builder
    // providers rather than instances, so the interactors are resolved when a worker is made, not
    // now. The keys are plain strings, so renaming or moving a worker class leaves its entry
    // unmatched.
    this.workerFactories = MapBuilder.<String, javax.inject.Provider<AssistedListenableWorkerFactory<?>>>newMapBuilder(3)
        .put("ua.com.wl.data.workers.RefreshTokenWorker",
            () -> dataModule.refreshTokenWorker(authInteractorProvider))
        .put("ua.com.wl.data.workers.FirebaseTokenDeliveryWorker",
            () -> dataModule.firebaseTokenDeliveryWorker(authDataStoreProvider, consumerInteractorProvider))
        .put("ua.com.wl.data.workers.ConsumerSyncWorker",
            () -> dataModule.consumerSyncWorker(consumerInteractorProvider))
        .build();
  }

  /**
   * Final, so the map is fixed once the graph exists, and it is shared by every
   * AssistedWorkerFactory that workerFactory() returns.
   */
  private final Map<String, javax.inject.Provider<AssistedListenableWorkerFactory<?>>> workerFactories;

  /**
   * A screen's injector factory: injecting an instance runs its generated members injector, as a
   * Dagger subcomponent would.
   */
  static <T> javax.inject.Provider<AndroidInjector.Factory<?>> injectorFactory(MembersInjector<T> membersInjector) {
    // The instance given to create is not used. Every screen of type T gets the same injector,
    // whose inject runs the members injector on its argument and so sets its injected members.
    AndroidInjector.Factory<T> factory = instance -> membersInjector::injectMembers;
    // The provider always returns this one factory, which is made once per call of
    // injectorFactory.
    return () -> factory;
  }

  /**
   * Each create builds an independent graph with its own singletons, so every new application gets
   * fresh ones.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /** Injector factories of the activities and fragments, by class. */
  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Rebuilt from the feature modules on every call. Modules that host child screens get
    // this::androidInjector, and so a new dispatching injector on each get. The 16 only sizes the
    // map; if two modules register the same class, the later putAll replaces the earlier entry.
    return MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(16)
        .putAll(AuthScreensModule.injectorFactories(this::androidInjector, this::viewModelFactory, this::viewModelFactories, configuratorProvider, appPreferencesProvider, authInteractorProvider, analyticsProvider))
        .putAll(MainShellModule.injectorFactories(this::androidInjector, this::viewModelFactory))
        .putAll(ShopsScreensModule.injectorFactories(this::viewModelFactory, this::viewModelFactories, appPreferencesProvider))
        .putAll(CardScreensModule.injectorFactories(this::viewModelFactory, configuratorProvider))
        .putAll(ContentScreensModule.injectorFactories(this::viewModelFactory, this::viewModelFactories))
        .putAll(HomeScreensModule.injectorFactories(this::viewModelFactory))
        .putAll(OffersScreensModule.injectorFactories(this::viewModelFactory, this::viewModelFactories))
        .putAll(CartScreensModule.injectorFactories(this::viewModelFactory, this::viewModelFactories))
        .putAll(BookingsScreensModule.injectorFactories(this::viewModelFactory))
        .build();
  }

  /** Plain view model providers, by class. */
  private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // Only providers are passed in, so nothing listed here is built until a view model that needs
    // it is created.
    return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(8)
        .putAll(AuthScreensModule.viewModels(() -> application, configuratorProvider, authInteractorProvider, shopsInteractorProvider, consumerInteractorProvider, networkStatusTrackerProvider, validatorProvider))
        .putAll(MainShellModule.viewModels(() -> application, configuratorProvider, shopsInteractorProvider, consumerInteractorProvider))
        .putAll(ShopsScreensModule.viewModels(() -> application, configuratorProvider, shopsInteractorProvider, businessDataStoreProvider))
        .putAll(CardScreensModule.viewModels(() -> application, configuratorProvider, couponsInteractorProvider, consumerInteractorProvider, authInteractorProvider, appBuildConfigProvider))
        .putAll(ContentScreensModule.viewModels(() -> application, configuratorProvider, validatorProvider, appBuildConfigProvider, networkStatusTrackerProvider, businessDataStoreProvider, appPreferencesProvider, consumerInteractorProvider, historyInteractorProvider, newsFeedInteractorProvider, socialProjectInteractorProvider))
        .putAll(HomeScreensModule.viewModels(() -> application, couponsInteractorProvider, newsFeedInteractorProvider, promotionsInteractorProvider, configuratorProvider, cartInteractorProvider, shopsInteractorProvider, offersInteractorProvider, consumerInteractorProvider, authInteractorProvider, socialProjectInteractorProvider, warnScheduleDataStoreProvider, analyticsProvider, businessDataStoreProvider, ordersInteractorProvider, networkStatusTrackerProvider))
        .putAll(OffersScreensModule.viewModels(() -> application, configuratorProvider, cartInteractorProvider, shopsInteractorProvider, offersInteractorProvider, promotionsInteractorProvider, businessDataStoreProvider))
        .putAll(CartScreensModule.viewModels(() -> application, ordersInteractorProvider))
        .putAll(BookingsScreensModule.viewModels(() -> application, ordersInteractorProvider, shopsInteractorProvider))
        .build();
  }

  /** Assisted view model factories (screen arguments first), by class. */
  private Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> mapOfClassOfAndProviderOfExtraAssistedStatelessViewModelFactoryOf() {
    // Only these five modules register assisted view models; the main shell, card, home and
    // bookings modules register plain ones only, in the map above.
    return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>>newMapBuilder(8)
        .putAll(AuthScreensModule.assistedViewModels(application, configuratorProvider, authInteractorProvider, shopsInteractorProvider, consumerInteractorProvider, validatorProvider, analyticsProvider, appBuildConfigProvider, networkStatusTrackerProvider))
        .putAll(ShopsScreensModule.assistedViewModels(application, configuratorProvider, shopsInteractorProvider, consumerInteractorProvider, businessDataStoreProvider))
        .putAll(ContentScreensModule.assistedViewModels(application, configuratorProvider, analyticsProvider, networkStatusTrackerProvider, newsFeedInteractorProvider, socialProjectInteractorProvider))
        .putAll(OffersScreensModule.assistedViewModels(() -> application, configuratorProvider, cartInteractorProvider, shopsInteractorProvider, offersInteractorProvider, consumerInteractorProvider, promotionsInteractorProvider, businessDataStoreProvider, analyticsProvider, networkStatusTrackerProvider))
        .putAll(CartScreensModule.assistedViewModels(application, configuratorProvider, cartInteractorProvider, shopsInteractorProvider, consumerInteractorProvider, ordersInteractorProvider, networkStatusTrackerProvider))
        .build();
  }

  /** Assisted worker factories, by worker class name. */
  private Map<String, javax.inject.Provider<AssistedListenableWorkerFactory<?>>> mapOfStringAndProviderOfAssistedListenableWorkerFactoryOf() {
    // Returns the one map built in the constructor, unlike the screen and view model maps, which
    // are rebuilt on every call.
    return workerFactories;
  }

  @Override
  public DispatchingAndroidInjector<Object> androidInjector() {
    // Makes a new dispatching injector over a freshly built map on every call. The empty map
    // stands for string-keyed factories, of which the graph has none. Injecting a class with no
    // entry in the class map fails inside DispatchingAndroidInjector.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    // Each call makes a new factory over a new map, while the scoped dependencies inside stay
    // shared.
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @Override
  public ViewModelFactories viewModelFactories() {
    // Same pattern as the plain factory: a new wrapper over a freshly built assisted map on every
    // call.
    return new ViewModelFactories(mapOfClassOfAndProviderOfExtraAssistedStatelessViewModelFactoryOf());
  }

  @Override
  public Configurator configurator() {
    // Same Configurator on every call for this graph, which is why the application can hand it to
    // Koin as a single.
    return configuratorProvider.get();
  }

  @Override
  public AppPreferences appPreferences() {
    // Same AppPreferences on every call, shared with the screens that take appPreferencesProvider.
    return appPreferencesProvider.get();
  }

  @Override
  public AssistedWorkerFactory workerFactory() {
    // A new factory on each call, all of them over the same worker map.
    return new AssistedWorkerFactory(mapOfStringAndProviderOfAssistedListenableWorkerFactoryOf());
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // DataModule is built from the package name. The application is stored in the graph and
      // reaches DataModule's builders through the constructor's lambdas.
      return new DaggerAppComponent(new DataModule(application.getPackageName()), application);
    }
  }
}
