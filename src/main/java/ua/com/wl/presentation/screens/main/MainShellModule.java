/*
 * Provides the main shell's two maps, one keyed by activity class and one by view model class,
 * each holding a provider that builds its value lazily. The activity entry builds a members
 * injector on demand, and the view model entry wraps one MainActivityVM_Factory.
 */
package ua.com.wl.presentation.screens.main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.HashMap;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.core.update.UpdateManager;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * The main shell's part of the application component, in the form Dagger generates for a module
 * of @ContributesAndroidInjector and @IntoMap bindings: the injector of MainActivity and its
 * view model. The component adds each map with one line.
 */
public final class MainShellModule {
  /**
   * No instances; only the two static map builders are used.
   */
  private MainShellModule() {
  }

  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<DispatchingAndroidInjector<Object>> androidInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    // The entry's provider returns a factory whose create(activity) returns an injector, and whose
    // inject(target) builds a MainActivity_MembersInjector and runs it. The update manager
    // provider makes a new UpdateManager on each get, with a Play AppUpdateManager created for
    // that same activity.
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // The update manager belongs to the activity it is made for: it finds the update button there.
    map.put(MainActivity.class, () -> (AndroidInjector.Factory<MainActivity>) activity -> target ->
        new MainActivity_MembersInjector(androidInjector, viewModelFactory,
            () -> new UpdateManager(activity, AppUpdateManagerFactory.create(activity))).injectMembers(target));
    return map;
  }

  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<ShopsInteractor> shopsInteractor, Provider<ConsumerInteractor> consumerInteractor) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    // One factory serves the entry; main::get builds a new MainActivityVM on every lookup.
    MainActivityVM_Factory main = new MainActivityVM_Factory(application, configurator, shopsInteractor, consumerInteractor);
    map.put(MainActivityVM.class, main::get);
    return map;
  }

}
