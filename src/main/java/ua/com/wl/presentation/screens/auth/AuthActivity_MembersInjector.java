/*
 * Injects AuthActivity's androidInjector field. The provider is asked again on every injectMembers
 * call, so each injected activity gets whatever the provider returns at that moment.
 */
package ua.com.wl.presentation.screens.auth;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills AuthActivity's injector of its fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AuthActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The provider is resolved here, at injection time, not when the injector is built.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The annotation names the field this setter fills. Because the field is assigned directly, it
   * cannot be private.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.AuthActivity.androidInjector")
  public static void injectAndroidInjector(AuthActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
