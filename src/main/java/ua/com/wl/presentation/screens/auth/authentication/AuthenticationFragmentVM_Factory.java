/*
 * Creates an AuthenticationFragmentVM from seven injected providers. The constructor stores one
 * provider per dependency, and get() asks each of them for a value and passes the results into the
 * view model constructor. Nothing is cached here, so each get() call builds a new view model.
 */
package ua.com.wl.presentation.screens.auth.authentication;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationFragmentVM_Factory implements Factory<AuthenticationFragmentVM> {
  /**
   * Provider fields are public, so other code can read them directly; they are set once in the
   * constructor and never reassigned.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  public final Provider<Validator> validatorProvider;

  /**
   * Takes Dagger's internal provider type and stores it in the javax.inject field, which compiles
   * because the former is a subtype of the latter.
   */
  public AuthenticationFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      dagger.internal.Provider<Validator> validatorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public final AuthenticationFragmentVM get() {
    // Values are fetched in parameter order, so a provider that throws stops construction before
    // the later providers are asked.
    return new AuthenticationFragmentVM(applicationProvider.get(), configuratorProvider.get(), authInteractorProvider.get(), shopsInteractorProvider.get(), consumerInteractorProvider.get(), networkStatusTrackerProvider.get(), validatorProvider.get());
  }
}
