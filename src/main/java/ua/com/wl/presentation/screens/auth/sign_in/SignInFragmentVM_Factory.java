/*
 * Dagger holder of the providers for the sign-in view model's dependencies; it builds nothing
 * itself. The assisted factory implementation reads these public fields each time it creates a
 * view model. Each field therefore lines up with one SignInFragmentVM constructor argument besides
 * the Bundle.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Application;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Holds the providers for SignInFragmentVM_Factory_Impl, which adds the screen's Bundle.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignInFragmentVM_Factory {
  /**
   * The application comes through an InstanceFactory, which hands back the same bound instance on
   * every get.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<Validator> validatorProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * Only stores the providers; no dependency is fetched until a view model is created, so building
   * this holder triggers none of them. The fields are typed as javax.inject.Provider, so the
   * Dagger-specific providers passed in are kept under that wider type, in the order the fields
   * are declared.
   */
  public SignInFragmentVM_Factory(InstanceFactory<Application> applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<Validator> validatorProvider,
      dagger.internal.Provider<Analytics> analyticsProvider,
      dagger.internal.Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.validatorProvider = validatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }
}
