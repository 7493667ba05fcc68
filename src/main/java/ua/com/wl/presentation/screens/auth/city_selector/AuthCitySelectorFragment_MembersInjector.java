/*
 * Dagger injector that writes a provided view model factory into a city selector fragment's field.
 * The fragment's lazy view model reads that field, so injection must run before the view model is
 * first read.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills AuthCitySelectorFragment's view model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthCitySelectorFragment_MembersInjector implements MembersInjector<AuthCitySelectorFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AuthCitySelectorFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AuthCitySelectorFragment instance) {
    // The provider is asked on every injection, so each fragment instance gets whatever it returns
    // at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The signature string names the field that this method writes.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthCitySelectorFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
