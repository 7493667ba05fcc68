/*
 * Dagger injector that sets a sign-up fragment's view model factories field from a provider. The
 * write is a plain field assignment, so code that reads the field before injectMembers runs finds
 * it unset.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import ua.com.wl.core.di.dagger.factories.ViewModelFactories;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills SignUpFragment's assisted view model factories.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ViewModelFactories> viewModelFactoriesProvider;

  public SignUpFragment_MembersInjector(Provider<ViewModelFactories> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // The provider is asked on every injection, so each new fragment instance gets whatever it
    // returns at that moment.
    injectViewModelFactories(instance, viewModelFactoriesProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment.viewModelFactories")
  public static void injectViewModelFactories(SignUpFragment instance, ViewModelFactories viewModelFactories) {
    instance.viewModelFactories = viewModelFactories;
  }
}
