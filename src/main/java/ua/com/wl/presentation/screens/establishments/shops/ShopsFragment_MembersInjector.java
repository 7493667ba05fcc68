/*
 * Sets two fields on a ShopsFragment instance from injected providers. injectMembers fetches a
 * value from each provider and hands it to a static setter. The setters are public, so code that
 * already holds the values can assign them without going through the providers. The fragment's
 * fields must be reachable from this package, since the setters assign them directly.
 */
package ua.com.wl.presentation.screens.establishments.shops;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ua.com.wl.data.preferences.AppPreferences;

/**
 * Fills ShopsFragment's injected fields: the view model factory and the app preferences.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShopsFragment_MembersInjector implements MembersInjector<ShopsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ShopsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static MembersInjector<ShopsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ShopsFragment_MembersInjector(viewModelFactoryProvider, appPreferencesProvider);
  }

  /**
   * Sets the view model factory before the preferences. Each call asks both providers again, so
   * injecting the same fragment twice can replace the earlier values.
   */
  @Override
  public void injectMembers(ShopsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.establishments.shops.ShopsFragment.viewModelFactory")
  public static void injectViewModelFactory(ShopsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.establishments.shops.ShopsFragment.appPreferences")
  public static void injectAppPreferences(ShopsFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
