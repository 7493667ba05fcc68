/*
 * Builds two maps for the application component. The first maps the home, other and ranks fragment
 * classes to providers of an AndroidInjector factory. The second maps view model classes to
 * providers that build the view model. Both take providers rather than instances, so each
 * dependency is fetched only when a fragment is injected or a view model is created. Every call
 * returns fresh HashMaps.
 */
package ua.com.wl.presentation.screens.home;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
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
import ua.com.wl.presentation.screens.other.OtherFragment;
import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.presentation.screens.other.OtherFragmentVM_Factory;
import ua.com.wl.presentation.screens.ranks.RanksFragment;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * The home, other and ranks screens' part of the application component, in the form Dagger
 * generates for a module of @ContributesAndroidInjector and @IntoMap bindings. The component adds
 * each map with one line.
 */
public final class HomeScreensModule {
  private HomeScreensModule() {
  }

  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // One injector is shared by every HomeFragment. It holds only the provider, so it keeps no
    // per-fragment state.
    HomeFragment_MembersInjector home = new HomeFragment_MembersInjector(viewModelFactory);
    // The nested lambdas are, in order: provider, factory taking the fragment, injector taking the
    // target. The factory ignores instance and injects whatever target its injector receives.
    map.put(HomeFragment.class, () -> (AndroidInjector.Factory<HomeFragment>) instance -> home::injectMembers);
    // Other and ranks fragments get the factory assigned directly, the same thing
    // HomeFragment_MembersInjector does for home.
    map.put(OtherFragment.class, () -> (AndroidInjector.Factory<OtherFragment>) instance ->
        target -> target.viewModelFactory = viewModelFactory.get());
    map.put(RanksFragment.class, () -> (AndroidInjector.Factory<RanksFragment>) instance ->
        target -> target.viewModelFactory = viewModelFactory.get());
    return map;
  }

  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<CouponsInteractor> coupons, Provider<NewsFeedInteractor> news,
      Provider<PromotionsInteractor> promotions, Provider<Configurator> configurator, Provider<CartInteractor> cart,
      Provider<ShopsInteractor> shops, Provider<OffersInteractor> offers, Provider<ConsumerInteractor> consumer,
      Provider<AuthInteractor> auth, Provider<SocialProjectInteractor> socialProjects,
      Provider<WarnScheduleDataStore> warnSchedule, Provider<Analytics> analytics,
      Provider<BusinessDataStore> business, Provider<OrdersInteractor> orders,
      Provider<NetworkStatusTracker> networkStatusTracker) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    // The providers follow the order of HomeFragmentVM's constructor parameters.
    // networkStatusTracker goes only to OtherFragmentVM.
    HomeFragmentVM_Factory home = new HomeFragmentVM_Factory(application, coupons, news, promotions, configurator,
        cart, shops, offers, consumer, auth, socialProjects, warnSchedule, analytics, business, orders);
    map.put(HomeFragmentVM.class, home::get);
    OtherFragmentVM_Factory other = new OtherFragmentVM_Factory(application, auth, consumer, business,
        configurator, networkStatusTracker);
    map.put(OtherFragmentVM.class, other::get);
    // Ranks has no factory object, so every call of this provider builds a new RanksFragmentVM.
    map.put(RanksFragmentVM.class, () -> new RanksFragmentVM(application.get(), consumer.get()));
    return map;
  }
}
