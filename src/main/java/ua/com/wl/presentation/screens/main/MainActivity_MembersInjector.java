/*
 * Sets MainActivity's three injected fields from providers. injectMembers asks each provider once
 * per call and hands the value to a static setter that writes the field directly, so those fields
 * must stay non-private and visible to this package. The static setters take the value itself, so
 * one field can be written without touching the other providers.
 */
package ua.com.wl.presentation.screens.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ua.com.wl.dlp.core.update.UpdateManager;

/**
 * Fills MainActivity's injected fields: the fragments' injector, the view model factory and the
 * in-app update manager.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Order: the fragments' injector first, then the view model factory, then the update manager.
    // Each provider is asked anew for every activity instance, so every activity gets its own
    // update manager.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  /**
   * The annotation names this exact field, so renaming the field in MainActivity means renaming it
   * in this string too.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.androidInjector")
  public static void injectAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.main.MainActivity.updateManager")
  public static void injectUpdateManager(MainActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }
}
