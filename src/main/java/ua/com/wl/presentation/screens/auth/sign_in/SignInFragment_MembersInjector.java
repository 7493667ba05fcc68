/*
 * Dagger injector that sets a sign-in fragment's view model factories field from a provider. The
 * write is a plain field assignment, so anything that reads the field before injectMembers runs
 * finds it unset.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import ua.com.wl.core.di.dagger.factories.ViewModelFactories;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills SignInFragment's assisted view model factories.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<ViewModelFactories> viewModelFactoriesProvider;

  public SignInFragment_MembersInjector(Provider<ViewModelFactories> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // The provider is asked on every injection, so each new fragment instance gets whatever it
    // returns at that time.
    injectViewModelFactories(instance, viewModelFactoriesProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.sign_in.SignInFragment.viewModelFactories")
  public static void injectViewModelFactories(SignInFragment instance, ViewModelFactories viewModelFactories) {
    instance.viewModelFactories = viewModelFactories;
  }
}
