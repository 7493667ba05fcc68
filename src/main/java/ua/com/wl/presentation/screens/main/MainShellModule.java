package ua.com.wl.presentation.screens.main;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.core.update.UpdateManager;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.screens.home.HomeFragmentVM_Factory;
import ua.com.wl.presentation.screens.home.HomeFragment_MembersInjector;

/**
 * The main shell's part of the application component, in the form Dagger generates for a module
 * of @ContributesAndroidInjector and @IntoMap bindings: the injectors of MainActivity and
 * HomeFragment, and their view models. The component adds each map with one line.
 */
public final class MainShellModule {
  private MainShellModule() {
  }

  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<DispatchingAndroidInjector<Object>> androidInjector,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // The update manager belongs to the activity it is made for: it finds the update button there.
    map.put(MainActivity.class, () -> (AndroidInjector.Factory<MainActivity>) activity -> target ->
        new MainActivity_MembersInjector(androidInjector, viewModelFactory,
            () -> new UpdateManager(activity, AppUpdateManagerFactory.create(activity))).injectMembers(target));
    map.put(HomeFragment.class, factory(new HomeFragment_MembersInjector(viewModelFactory)));
    return map;
  }

  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<CouponsInteractor> couponsInteractor, Provider<NewsFeedInteractor> newsFeedInteractor,
      Provider<PromotionsInteractor> promotionsInteractor, Provider<CartInteractor> cartInteractor,
      Provider<ShopsInteractor> shopsInteractor, Provider<OffersInteractor> offersInteractor,
      Provider<ConsumerInteractor> consumerInteractor, Provider<AuthInteractor> authInteractor,
      Provider<SocialProjectInteractor> socialProjectInteractor,
      Provider<WarnScheduleDataStore> warnScheduleDataStore, Provider<Analytics> analytics,
      Provider<BusinessDataStore> businessDataStore, Provider<OrdersInteractor> ordersInteractor) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    MainActivityVM_Factory main = new MainActivityVM_Factory(application, configurator, shopsInteractor);
    map.put(MainActivityVM.class, main::get);
    HomeFragmentVM_Factory home = new HomeFragmentVM_Factory(application, couponsInteractor,
        newsFeedInteractor, promotionsInteractor, configurator, cartInteractor, shopsInteractor,
        offersInteractor, consumerInteractor, authInteractor, socialProjectInteractor,
        warnScheduleDataStore, analytics, businessDataStore, ordersInteractor);
    map.put(HomeFragmentVM.class, home::get);
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
