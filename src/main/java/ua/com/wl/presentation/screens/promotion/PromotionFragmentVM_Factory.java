/*
 * Keeps the eight providers needed to build PromotionFragmentVM: everything except the Bundle,
 * which each screen supplies. The fields follow the view model's constructor order after the
 * Bundle: application, cart, configurator, shops, offers, promotions, business data store and
 * analytics.
 */
package ua.com.wl.presentation.screens.promotion;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/**
 * Holds the providers for PromotionFragmentVM_Factory_Impl, which adds the screen's Bundle.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromotionFragmentVM_Factory {
  /**
   * Public and final, each set once in the constructor. A provider hands out its instance only
   * when get is called, and this class never calls it.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<CartInteractor> cartInteractorProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<OffersInteractor> offersInteractorProvider;

  /**
   * PromotionsInteractor is the only dependency the view model keeps as a property; it takes the
   * others only as constructor parameters.
   */
  public final Provider<PromotionsInteractor> promotionsInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  public final Provider<Analytics> analyticsProvider;

  /**
   * Stores each provider as given without calling get, so constructing this holder builds none of
   * the view model's dependencies.
   */
  public PromotionFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<CartInteractor> cartInteractorProvider, Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider, Provider<OffersInteractor> offersInteractorProvider,
      Provider<PromotionsInteractor> promotionsInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider, Provider<Analytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
