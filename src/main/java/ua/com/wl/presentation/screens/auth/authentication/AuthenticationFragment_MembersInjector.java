/*
 * Sets three fields of AuthenticationFragment from providers held since construction.
 * injectMembers resolves each provider anew on every call, in the order factory, configurator,
 * preferences. It hands each value to a static setter that writes the field directly, and each
 * setter can also be called alone to fill one field. If a provider throws, injection stops and the
 * fields after it stay unset.
 */
package ua.com.wl.presentation.screens.auth.authentication;

import androidx.lifecycle.ViewModelProvider;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills AuthenticationFragment's view model factory, configuration and preferences.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Configurator> configuratorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Only stores the providers, so building the injector creates none of its dependencies.
   */
  public AuthenticationFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Configurator> configuratorProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configuratorProvider = configuratorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * The three fields are filled one after another, each from a fresh get of its provider.
   */
  @Override
  public void injectMembers(AuthenticationFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurator(instance, configuratorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The annotation records the qualified field name this setter fills. Because the assignment is
   * direct, the field cannot be private.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthenticationFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment.configurator")
  public static void injectConfigurator(AuthenticationFragment instance, Configurator configurator) {
    instance.configurator = configurator;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment.appPreferences")
  public static void injectAppPreferences(AuthenticationFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
