/*
 * Builds three lookup maps keyed by class: member injectors for screen fragments, plain view model
 * providers, and providers of factories for view models that take an extras Bundle. Each call
 * fills a fresh HashMap. Entries hold providers rather than instances, so a dependency is read
 * only when a screen is injected or a view model is created. The shops list and map use member
 * injectors that also take app preferences; the other screens set one field through a lambda.
 */
package ua.com.wl.presentation.screens.establishments;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;
import ua.com.wl.presentation.screens.establishments.map.MapFragment;
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM;
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM_Factory;
import ua.com.wl.presentation.screens.establishments.map.MapFragment_MembersInjector;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM_Factory;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment_MembersInjector;
import ua.com.wl.presentation.screens.shop.ShopFragment;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment;
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragmentVM;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment;
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragmentVM;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment;
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragmentVM;

/**
 * The shops screens' part of the application component, in the form Dagger generates for a module
 * of @ContributesAndroidInjector and @IntoMap bindings: the injectors of the shops list and map,
 * the cities filter, the city selector, the shop page and the chain selector with its map, and their view
 * models. The component adds each map with one line.
 */
public final class ShopsScreensModule {
  /**
   * Not instantiable; only the static builders are used.
   */
  private ShopsScreensModule() {
  }

  /**
   * A fragment class missing from the returned map gets no injector from it.
   */
  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ViewModelFactories> viewModelFactories,
      Provider<AppPreferences> appPreferences) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // These two injectors receive the app preferences provider too; the other screens receive only
    // one field.
    map.put(ShopsFragment.class, factory(new ShopsFragment_MembersInjector(viewModelFactory, appPreferences)));
    map.put(MapFragment.class, factory(new MapFragment_MembersInjector(viewModelFactory, appPreferences)));
    // viewModelFactory.get() runs at injection time, so each injection reads the provider again.
    map.put(CitiesFilterFragment.class, factory((CitiesFilterFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    map.put(ShopChainSelectorFragment.class, factory((ShopChainSelectorFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    // These screens build view models that take arguments, so they receive viewModelFactories
    // instead of viewModelFactory.
    map.put(CitySelectorFragment.class, factory((CitySelectorFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(ShopFragment.class, factory((ShopFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(ShopInfoFragment.class, factory((ShopInfoFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(SearchShopFragment.class, factory((SearchShopFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(ShopMapFragment.class, factory((ShopMapFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    return map;
  }

  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<ShopsInteractor> shopsInteractor, Provider<BusinessDataStore> businessDataStore) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    // The factory object is built once per call and shared by its entry; shops::get defers to it
    // each time the entry is read.
    ShopsFragmentVM_Factory shops = new ShopsFragmentVM_Factory(application, configurator, shopsInteractor, businessDataStore);
    map.put(ShopsFragmentVM.class, shops::get);
    MapFragmentVM_Factory shopsMap = new MapFragmentVM_Factory(application, configurator, shopsInteractor, businessDataStore);
    map.put(MapFragmentVM.class, shopsMap::get);
    // These two are built directly with the application and the shops interactor, both read fresh
    // on each request.
    map.put(CitiesFilterFragmentVM.class, () -> new CitiesFilterFragmentVM(application.get(), shopsInteractor.get()));
    map.put(ShopChainSelectorFragmentVM.class, () -> new ShopChainSelectorFragmentVM(application.get(), shopsInteractor.get()));
    return map;
  }

  /**
   * Unlike the other builders, application arrives as a value, not a provider, and is captured as
   * is.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> assistedViewModels(
      Application application, Provider<Configurator> configurator, Provider<ShopsInteractor> shopsInteractor,
      Provider<ConsumerInteractor> consumerInteractor, Provider<BusinessDataStore> businessDataStore) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> map = new HashMap<>();
    // Each entry is a provider of a factory lambda: the outer lambda runs per lookup, the inner
    // one per creation with the screen's Bundle, and the dependencies are read at that point.
    map.put(CitySelectorFragmentVM.class, () -> args -> new CitySelectorFragmentVM(args, application, shopsInteractor.get()));
    map.put(ShopFragmentVM.class, () -> args -> new ShopFragmentVM(args, application, configurator.get(), shopsInteractor.get()));
    map.put(ShopInfoFragmentVM.class, () -> args -> new ShopInfoFragmentVM(args, application, configurator.get(), shopsInteractor.get()));
    map.put(SearchShopFragmentVM.class, () -> args -> new SearchShopFragmentVM(args, application, shopsInteractor.get()));
    // The chain selector's map is the only one here that also needs the consumer interactor and
    // the business data store.
    map.put(ShopMapFragmentVM.class, () -> args -> new ShopMapFragmentVM(args, application, configurator.get(), shopsInteractor.get(),
        consumerInteractor.get(), businessDataStore.get()));
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // Three nested lambdas: the provider returns a factory, the factory's create ignores its
    // instance and returns an injector, and that injector calls injectMembers on the target passed
    // to inject.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
