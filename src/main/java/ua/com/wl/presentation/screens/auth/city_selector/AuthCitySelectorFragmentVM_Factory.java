/*
 * Dagger factory that builds the city selector's view model from an application provider and a
 * shops interactor provider.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthCitySelectorFragmentVM_Factory implements Factory<AuthCitySelectorFragmentVM> {
  public final Provider<Application> applicationProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public AuthCitySelectorFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }

  @Override
  public final AuthCitySelectorFragmentVM get() {
    // Each call asks both providers afresh and returns a new view model; nothing is cached here,
    // so any sharing comes from the providers themselves.
    return new AuthCitySelectorFragmentVM(applicationProvider.get(), shopsInteractorProvider.get());
  }
}
