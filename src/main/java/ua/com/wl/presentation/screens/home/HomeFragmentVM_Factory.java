/*
 * Creates a HomeFragmentVM from fifteen injected providers covering interactors, data stores,
 * analytics, configuration and the application. The constructor stores each provider in its own
 * final field. get() asks every one of them for a value and passes the results to the view model
 * constructor in a fixed order, so each call builds a new view model. No state is shared beyond
 * the stored providers.
 */
package ua.com.wl.presentation.screens.home;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentVM_Factory implements Factory<HomeFragmentVM> {
  /**
   * Fields are public and final; they are assigned only in the constructor, in the same order as
   * its parameters.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<CouponsInteractor> couponsInteractorProvider;

  public final Provider<NewsFeedInteractor> newsFeedInteractorProvider;

  public final Provider<PromotionsInteractor> promotionsInteractorProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<CartInteractor> cartInteractorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<OffersInteractor> offersInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<SocialProjectInteractor> socialProjectInteractorProvider;

  public final Provider<WarnScheduleDataStore> warnScheduleDataStoreProvider;

  /**
   * Analytics and the two data stores sit among the interactor providers; like the rest, they are
   * read once per get() call.
   */
  public final Provider<Analytics> analyticsProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  public final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * Every parameter uses Dagger's internal provider type, a subtype of the javax.inject type of
   * the field it fills. Whatever builds the factory must pass the fifteen providers in this order.
   * Since each has a distinct element type, swapping two of them gives a type error rather than a
   * silent mismatch.
   */
  public HomeFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<CouponsInteractor> couponsInteractorProvider,
      dagger.internal.Provider<NewsFeedInteractor> newsFeedInteractorProvider,
      dagger.internal.Provider<PromotionsInteractor> promotionsInteractorProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<CartInteractor> cartInteractorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<OffersInteractor> offersInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<SocialProjectInteractor> socialProjectInteractorProvider,
      dagger.internal.Provider<WarnScheduleDataStore> warnScheduleDataStoreProvider,
      dagger.internal.Provider<Analytics> analyticsProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider,
      dagger.internal.Provider<OrdersInteractor> ordersInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.couponsInteractorProvider = couponsInteractorProvider;
    this.newsFeedInteractorProvider = newsFeedInteractorProvider;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.configuratorProvider = configuratorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.socialProjectInteractorProvider = socialProjectInteractorProvider;
    this.warnScheduleDataStoreProvider = warnScheduleDataStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public final HomeFragmentVM get() {
    // Arguments are evaluated left to right, so the application is fetched first and the orders
    // interactor last. If any provider throws, the ones after it are never asked and no view model
    // is returned. This order has to track the HomeFragmentVM constructor's parameter list.
    return new HomeFragmentVM(applicationProvider.get(), couponsInteractorProvider.get(), newsFeedInteractorProvider.get(), promotionsInteractorProvider.get(), configuratorProvider.get(), cartInteractorProvider.get(), shopsInteractorProvider.get(), offersInteractorProvider.get(), consumerInteractorProvider.get(), authInteractorProvider.get(), socialProjectInteractorProvider.get(), warnScheduleDataStoreProvider.get(), analyticsProvider.get(), businessDataStoreProvider.get(), ordersInteractorProvider.get());
  }
}
