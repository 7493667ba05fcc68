/*
 * Builds a MainActivityVM from four providers: the constructor only stores them, and each get()
 * call asks all four and passes their values to a new view model, so no dependency is fetched
 * before a view model is requested.
 */
package ua.com.wl.presentation.screens.main;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainActivityVM_Factory implements Factory<MainActivityVM> {
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public MainActivityVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
  }

  @Override
  public MainActivityVM get() {
    // Providers are read in the order of MainActivityVM's constructor. Every call asks each
    // provider again and returns a new instance, so a scoped provider yields a shared dependency
    // while the view model itself is never reused here.
    return new MainActivityVM(applicationProvider.get(), configuratorProvider.get(), shopsInteractorProvider.get(), consumerInteractorProvider.get());
  }
}
