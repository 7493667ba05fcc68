/*
 * Writes the fragment's two injected fields from their providers, AppPreferences first and then
 * AuthInteractor. injectMembers takes one value from each provider and passes it to the static
 * injectors. Those injectors assign a given value straight to the field, so they also work without
 * a provider.
 */
package ua.com.wl.presentation.screens.splash;

import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills SplashFragment's preferences and auth interactor.
 */
@QualifierMetadata
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public SplashFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // get is called on every injection, so whether the same instance comes back each time depends
    // on how the provider is scoped.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.splash.SplashFragment.appPreferences")
  public static void injectAppPreferences(SplashFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.splash.SplashFragment.authInteractor")
  public static void injectAuthInteractor(SplashFragment instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
