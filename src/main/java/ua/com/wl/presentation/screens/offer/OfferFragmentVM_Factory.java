/*
 * Keeps nine providers, one for each dependency of OfferFragmentVM, in the order its constructor
 * takes them after the Bundle. The constructor only stores them, so building this class creates or
 * fetches no dependency.
 */
package ua.com.wl.presentation.screens.offer;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Holds the providers for OfferFragmentVM_Factory_Impl, which adds the screen's Bundle.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferFragmentVM_Factory {
  /**
   * Public and final, so each field is set once in the constructor and can be read from outside
   * this class.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<CartInteractor> cartInteractorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<OffersInteractor> offersInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * Stores each provider as given and calls none, so no interactor, data store or tracker is
   * touched until a view model is built.
   */
  public OfferFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<CartInteractor> cartInteractorProvider, Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<OffersInteractor> offersInteractorProvider, Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<BusinessDataStore> businessDataStoreProvider, Provider<Analytics> analyticsProvider,
      Provider<Configurator> configuratorProvider, Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.configuratorProvider = configuratorProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }
}
