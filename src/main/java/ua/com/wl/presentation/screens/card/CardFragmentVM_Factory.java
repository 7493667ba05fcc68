/*
 * Creates a CardFragmentVM from five injected providers. On every get() call it asks each provider
 * for a value and passes the results straight to the view model constructor, so each call yields a
 * new instance.
 */
package ua.com.wl.presentation.screens.card;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardFragmentVM_Factory implements Factory<CardFragmentVM> {
  /**
   * Set once by the constructor; the final fields keep the set of providers fixed for the
   * factory's lifetime.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<AppBuildConfig> appBuildConfigProvider;

  /**
   * Accepts Dagger's internal provider type, a subtype of the javax.inject type of the fields.
   */
  public CardFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<AppBuildConfig> appBuildConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public final CardFragmentVM get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // not asked and no view model is built.
    return new CardFragmentVM(applicationProvider.get(), configuratorProvider.get(), consumerInteractorProvider.get(), authInteractorProvider.get(), appBuildConfigProvider.get());
  }
}
