package ua.com.wl.core.di.dagger;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.ViewModelFactory;
import ua.com.wl.core.di.dagger.factories.assisted.AssistedListenableWorkerFactory;
import ua.com.wl.core.di.dagger.factories.assisted.AssistedWorkerFactory;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Hand-written in the form Dagger generates for {@link AppComponent}. The maps are where screens,
 * view models and workers are registered; the singletons are built once, on first use.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  final Provider<Configurator> configuratorProvider;

  final Provider<AppBuildConfig> appBuildConfigProvider;

  final Provider<Analytics> analyticsProvider;

  final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
    this.configuratorProvider = DoubleCheck.provider(
        () -> new Configurator(Configurator.Companion.getDEFAULTS()));
    this.appBuildConfigProvider = DoubleCheck.provider(
        () -> new AppBuildConfig(application.getPackageName()));
    this.analyticsProvider = DoubleCheck.provider(Analytics::new);
    this.networkStatusTrackerProvider = DoubleCheck.provider(
        () -> new NetworkStatusTracker(application));
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /** Injector factories of the activities and fragments, by class. */
  private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return Collections.emptyMap();
  }

  /** Plain view model providers, by class. */
  private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    return Collections.emptyMap();
  }

  /** Assisted view model factories (screen arguments first), by class. */
  private Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> mapOfClassOfAndProviderOfExtraAssistedStatelessViewModelFactoryOf() {
    return Collections.emptyMap();
  }

  /** Assisted worker factories, by worker class name. */
  private Map<String, javax.inject.Provider<AssistedListenableWorkerFactory<?>>> mapOfStringAndProviderOfAssistedListenableWorkerFactoryOf() {
    return Collections.emptyMap();
  }

  @Override
  public DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  @Override
  public ViewModelProvider.Factory viewModelFactory() {
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  @Override
  public ViewModelFactories viewModelFactories() {
    return new ViewModelFactories(mapOfClassOfAndProviderOfExtraAssistedStatelessViewModelFactoryOf());
  }

  @Override
  public AssistedWorkerFactory workerFactory() {
    return new AssistedWorkerFactory(mapOfStringAndProviderOfAssistedListenableWorkerFactoryOf());
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      return new DaggerAppComponent(application);
    }
  }
}
