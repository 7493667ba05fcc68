/*
 * Builds the maps the component merges for the card, coupon and profile screens. The injector
 * factories set each screen's fields through its setters, and the providers construct each view
 * model. The card screen's update manager is built at injection time from the fragment's own
 * activity. View model providers build a new instance on each call and read their dependencies
 * from the given providers at that moment.
 */
package ua.com.wl.presentation.screens.card;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.core.update.UpdateManager;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.CouponsInteractor;
import ua.com.wl.presentation.screens.coupon.CouponFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog;
import ua.com.wl.presentation.screens.coupons.CouponsAdapter;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM;
import ua.com.wl.presentation.screens.profile.ProfileFragment;
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountFirstStepFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountVM;

/**
 * The card, coupon and profile screens' part of the application component, in the form Dagger
 * generates for a module of @ContributesAndroidInjector and @IntoMap bindings. The component adds
 * each map with one line.
 */
public final class CardScreensModule {
  private CardScreensModule() {
  }

  public static Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories(
      Provider<ViewModelProvider.Factory> viewModelFactory, Provider<Configurator> configurator) {
    Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    // Each injection of the coupon list gives it a fresh CouponsAdapter, never one shared with an
    // earlier instance.
    map.put(CouponsFragment.class, factory((CouponsFragment target) -> {
      target.setViewModelFactory(viewModelFactory.get());
      target.setAdapter(new CouponsAdapter());
    }));
    map.put(CouponFragment.class, factory((CouponFragment target) -> target.setViewModelFactory(viewModelFactory.get())));
    // The barcode dialog takes only the configurator and no view-model factory.
    map.put(CouponBarcodeDialog.class, factory((CouponBarcodeDialog target) -> target.setConfigurator(configurator.get())));
    map.put(ProfileFragment.class, factory((ProfileFragment target) -> target.setViewModelFactory(viewModelFactory.get())));
    map.put(DeleteAccountFirstStepFragment.class, factory((DeleteAccountFirstStepFragment target) -> target.setViewModelFactory(viewModelFactory.get())));
    map.put(DeleteAccountSecondStepFragment.class, factory((DeleteAccountSecondStepFragment target) -> target.setViewModelFactory(viewModelFactory.get())));
    // The update manager belongs to the activity the card is shown in: it finds the update button there.
    map.put(CardFragment.class, factory((CardFragment target) -> {
      target.setViewModelFactory(viewModelFactory.get());
      target.setConfigurator(configurator.get());
      // requireActivity throws while the fragment has no host activity, so this injection has to
      // run once the fragment is attached. The same activity backs both the Play Core update
      // manager and the UpdateManager.
      target.setUpdateManager(new UpdateManager(target.requireActivity(), AppUpdateManagerFactory.create(target.requireActivity())));
    }));
    return map;
  }

  /**
   * Every view model shares the application provider, and each entry takes only the interactors
   * its constructor needs.
   */
  public static Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels(
      Provider<Application> application, Provider<Configurator> configurator,
      Provider<CouponsInteractor> couponsInteractor, Provider<ConsumerInteractor> consumerInteractor,
      Provider<AuthInteractor> authInteractor, Provider<AppBuildConfig> appBuildConfig) {
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
    map.put(CouponsFragmentVM.class, () -> new CouponsFragmentVM(application.get(), couponsInteractor.get()));
    map.put(CouponFragmentVM.class, () -> new CouponFragmentVM(application.get(), configurator.get(), couponsInteractor.get(), consumerInteractor.get()));
    map.put(ProfileFragmentVM.class, () -> new ProfileFragmentVM(application.get(), consumerInteractor.get()));
    // The generated factory is built once, when the map is made. Each call of its get builds a new
    // card view model from the providers.
    map.put(CardFragmentVM.class, new CardFragmentVM_Factory(application, configurator, consumerInteractor, authInteractor, appBuildConfig)::get);
    map.put(DeleteAccountVM.class, () -> new DeleteAccountVM(application.get(), consumerInteractor.get(), authInteractor.get()));
    return map;
  }

  /** The injector factory that dagger-android's subcomponent would be, for one screen class. */
  @SuppressWarnings("unchecked")
  private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> factory(MembersInjector<T> injector) {
    // The factory ignores the instance given to create and returns an injector that casts the
    // target to T before injecting, so each map key has to match the type its lambda is written
    // for.
    return () -> (AndroidInjector.Factory<Object>) instance -> target -> injector.injectMembers((T) target);
  }
}
