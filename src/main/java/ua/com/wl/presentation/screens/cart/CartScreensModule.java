/*
 * Builds the maps the component merges for the cart, checkout, purchases and order-rating screens.
 * Screens whose view models need the navigation arguments get ViewModelFactories, which hands
 * those arguments to the assisted factories of the third map. The two purchase lists use the plain
 * view-model factory and the second map. Each assisted factory is built once and creates a new
 * view model from the given extras and the interactors current at that call.
 */
package ua.com.wl.presentation.screens.cart;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ua.com.wl.core.di.dagger.factories.ViewModelFactories;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM_Factory;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM_Factory_Impl;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * The cart, checkout, purchases and order-rating screens' part of the application component, in
 * the form Dagger generates for @ContributesAndroidInjector and @IntoMap bindings. The component
 * adds each map with one line.
 */
public final class CartScreensModule {
  private CartScreensModule() {
  }

  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<ViewModelFactories> viewModelFactories) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // The cart, checkout and rating screens take ViewModelFactories, since their view models are
    // created from the fragment arguments.
    map.put(CartFragment.class, factory((CartFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(OrderingFragment.class, factory((OrderingFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    map.put(OrderRateFragment.class, factory((OrderRateFragment f) -> f.viewModelFactories = viewModelFactories.get()));
    // The purchase lists need no arguments, so they take the plain factory.
    map.put(PreOrdersFragment.class, factory((PreOrdersFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    map.put(OrdersFragment.class, factory((OrdersFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    return map;
  }

  /**
   * Only the purchase lists appear here, because their view models need nothing but the
   * application and the orders interactor.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<OrdersInteractor> ordersInteractor) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    map.put(PreOrdersFragmentVM.class, () -> new PreOrdersFragmentVM(application.get(), ordersInteractor.get()));
    map.put(OrdersFragmentVM.class, () -> new OrdersFragmentVM(application.get(), ordersInteractor.get()));
    return map;
  }

  /**
   * The application arrives as an instance rather than a provider, and goes straight to every view
   * model.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> assistedViewModels(
      Application application, Provider<Configurator> configurator, Provider<CartInteractor> cartInteractor,
      Provider<ShopsInteractor> shopsInteractor, Provider<ConsumerInteractor> consumerInteractor,
      Provider<OrdersInteractor> ordersInteractor, Provider<NetworkStatusTracker> networkStatusTracker) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ExtraAssistedStatelessViewModelFactory<?>>> map = new HashMap<>();
    // The factory is a lambda over the assisted interface. Its extras become the view model's
    // Bundle, which is where the cart reads its shop_id.
    CartFragmentVM.Factory cart = args -> new CartFragmentVM(args, application, cartInteractor.get(), shopsInteractor.get());
    // The provider always returns the same factory object, and only the view models it creates are
    // new.
    map.put(CartFragmentVM.class, () -> cart);
    OrderingFragmentVM.Factory ordering = args -> new OrderingFragmentVM(args, application, cartInteractor.get(),
        shopsInteractor.get(), consumerInteractor.get(), configurator.get());
    map.put(OrderingFragmentVM.class, () -> ordering);
    // The rating view model goes through Dagger's generated factory and its assisted Impl, so the
    // application is wrapped in an InstanceFactory to act as a provider like the others.
    OrderRateFragmentVM_Factory_Impl rate = new OrderRateFragmentVM_Factory_Impl(new OrderRateFragmentVM_Factory(
        (InstanceFactory<Application>) InstanceFactory.create(application), ordersInteractor, consumerInteractor,
        configurator, networkStatusTracker));
    map.put(OrderRateFragmentVM.class, () -> rate);
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // The factory ignores the instance passed to create. The returned injector casts the target to
    // T, so each key must match the class its lambda injects.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
