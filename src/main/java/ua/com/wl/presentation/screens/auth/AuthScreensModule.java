/*
 * Builds the three maps the auth screens need: screen class to injector factory, view model class
 * to view model provider, and view model class to a factory that takes a Bundle. Every call builds
 * fresh HashMaps with new injector and factory objects. Nothing passed in is resolved while a map
 * is built; each provider is called only when a screen is injected or a view model is requested.
 */
package ua.com.wl.presentation.screens.auth;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM_Factory;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment_MembersInjector;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment;
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment_MembersInjector;
import ua.com.wl.presentation.screens.splash.SplashFragment;
import ua.com.wl.presentation.screens.splash.SplashFragment_MembersInjector;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

/**
 * The start and sign-in screens' part of the application component, in the form Dagger generates
 * for a module of @ContributesAndroidInjector and @IntoMap bindings: the injectors of AuthActivity
 * and its fragments, and their view models. The component adds each map with one line.
 */
public final class AuthScreensModule {
  /**
   * The private constructor prevents instances; everything is reached through the static methods.
   */
  private AuthScreensModule() {
  }

  /**
   * Keys are the screen classes, and each value wraps a members injector in the three-level
   * factory built by factory. The providers taken here are passed on unresolved, so each
   * dependency is fetched only at injection.
   */
  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<DispatchingAndroidInjector<Object>> androidInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory,
      Provider<ViewModelFactories> viewModelFactories, Provider<Configurator> configurator,
      Provider<AppPreferences> appPreferences, Provider<AuthInteractor> authInteractor,
      Provider<Analytics> analytics) {
    // A HashMap keeps one entry per key, so a second put for the same class would replace the
    // first.
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    map.put(AuthActivity.class, factory(new AuthActivity_MembersInjector(androidInjector)));
    map.put(SplashFragment.class, factory(new SplashFragment_MembersInjector(appPreferences, authInteractor)));
    map.put(OnboardingViewPagerFragment.class, factory(
        new OnboardingViewPagerFragment_MembersInjector(analytics, configurator, appPreferences)));
    map.put(AuthenticationFragment.class, factory(
        new AuthenticationFragment_MembersInjector(viewModelFactory, configurator, appPreferences)));
    // Sign-in and sign-up get the ViewModelFactories set rather than the plain factory, matching
    // their view models' place in assistedViewModels.
    map.put(SignInFragment.class, factory(new SignInFragment_MembersInjector(viewModelFactories)));
    map.put(SignUpFragment.class, factory(new SignUpFragment_MembersInjector(viewModelFactories)));
    map.put(AuthCitySelectorFragment.class, factory(new AuthCitySelectorFragment_MembersInjector(viewModelFactory)));
    // There is no generated injector here. The lambda is the injector, and it resolves the
    // factories and passes them through the fragment's setter on each injection.
    map.put(SignUpByLoyaltyCardFragment.class, factory(
        (SignUpByLoyaltyCardFragment target) -> target.setViewModelFactories(viewModelFactories.get())));
    return map;
  }

  /**
   * Only the authentication and city-selector view models are here. Each value defers to a
   * generated factory's get, which supplies the view model from the providers.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<AuthInteractor> authInteractor, Provider<ShopsInteractor> shopsInteractor,
      Provider<ConsumerInteractor> consumerInteractor,
      Provider<NetworkStatusTracker> networkStatusTracker, Provider<Validator> validator) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    // The factory receives the providers unresolved. authentication::get runs the factory's get on
    // each request, so construction waits until a view model is asked for.
    AuthenticationFragmentVM_Factory authentication = new AuthenticationFragmentVM_Factory(application,
        configurator, authInteractor, shopsInteractor, consumerInteractor, networkStatusTracker, validator);
    map.put(AuthenticationFragmentVM.class, authentication::get);
    AuthCitySelectorFragmentVM_Factory citySelector = new AuthCitySelectorFragmentVM_Factory(application, shopsInteractor);
    map.put(AuthCitySelectorFragmentVM.class, citySelector::get);
    return map;
  }

  /**
   * Each value provides a factory that takes a Bundle. The application arrives as an instance and
   * is wrapped in InstanceFactory wherever a generated factory expects a provider.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> assistedViewModels(
      Application application, Provider<Configurator> configurator,
      Provider<AuthInteractor> authInteractor, Provider<ShopsInteractor> shopsInteractor,
      Provider<ConsumerInteractor> consumerInteractor, Provider<Validator> validator,
      Provider<Analytics> analytics, Provider<AppBuildConfig> appBuildConfig,
      Provider<NetworkStatusTracker> networkStatusTracker) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> map = new HashMap<>();
    // The cast narrows the result of InstanceFactory.create to the parameter type that
    // SignInFragmentVM_Factory declares.
    SignInFragmentVM_Factory_Impl signIn = new SignInFragmentVM_Factory_Impl(new SignInFragmentVM_Factory(
        (InstanceFactory<Application>) InstanceFactory.create(application), configurator, shopsInteractor, authInteractor,
        consumerInteractor, validator, analytics, networkStatusTracker));
    // The provider hands back the same signIn object on every get.
    map.put(SignInFragmentVM.class, () -> signIn);
    SignUpFragmentVM_Factory_Impl signUp = new SignUpFragmentVM_Factory_Impl(new SignUpFragmentVM_Factory(
        (InstanceFactory<Application>) InstanceFactory.create(application), configurator, consumerInteractor, authInteractor,
        shopsInteractor, validator, analytics, appBuildConfig, networkStatusTracker));
    map.put(SignUpFragmentVM.class, () -> signUp);
    // This entry has no generated factory, and each get returns a new lambda. Each call of that
    // lambda resolves all its providers and constructs the view model with the given arguments and
    // the application.
    map.put(SignUpByLoyaltyCardFragmentVM.class, () -> args -> new SignUpByLoyaltyCardFragmentVM(args, application,
        configurator.get(), authInteractor.get(), consumerInteractor.get(), analytics.get(), appBuildConfig.get()));
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // Three levels: the provider returns a factory, and that factory's create ignores its instance
    // and returns an injector. That injector then casts its target to T and fills it. The cast is
    // unchecked, so a target of the wrong class throws ClassCastException inside injectMembers.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
