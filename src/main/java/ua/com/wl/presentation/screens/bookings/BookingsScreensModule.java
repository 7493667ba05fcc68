/*
 * Builds the two maps the component merges for the bookings screens. The first maps a screen class
 * to an injector factory that fills that screen's view-model factory field. The second maps a view
 * model class to a provider that constructs it from the application and the interactors. Each
 * provider calls get() on its dependencies only when it runs, so wiring happens at injection or
 * creation time, not when the maps are built.
 */
package ua.com.wl.presentation.screens.bookings;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.presentation.screens.bookings.book.BookFragment;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM;

/**
 * The table bookings screens' part of the application component, in the form Dagger generates for
 * @ContributesAndroidInjector and @IntoMap bindings. The component adds each map with one line.
 */
public final class BookingsScreensModule {
  private BookingsScreensModule() {
  }

  /**
   * Keys are the concrete fragment classes, and each field receives whatever viewModelFactory
   * yields at injection time.
   */
  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    map.put(BookingsFragment.class, factory((BookingsFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    map.put(BookFragment.class, factory((BookFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    map.put(BookingFragment.class, factory((BookingFragment f) -> f.viewModelFactory = viewModelFactory.get()));
    return map;
  }

  /**
   * Each entry builds a new view model on every call. Only the booking form also takes the shops
   * interactor.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<OrdersInteractor> ordersInteractor, Provider<ShopsInteractor> shopsInteractor) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    map.put(BookingsFragmentVM.class, () -> new BookingsFragmentVM(application.get(), ordersInteractor.get()));
    map.put(BookFragmentVM.class, () -> new BookFragmentVM(application.get(), ordersInteractor.get(), shopsInteractor.get()));
    map.put(BookingFragmentVM.class, () -> new BookingFragmentVM(application.get(), ordersInteractor.get()));
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // The factory ignores the instance given to create and returns an injector that casts the
    // target to T, so a key must match the class its lambda injects.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
