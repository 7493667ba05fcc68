/*
 * Builds an OfferFragmentVM for a Bundle passed in by the caller, and fills the other nine
 * constructor arguments from the providers held by an OfferFragmentVM_Factory. The delegate
 * factory owns those providers. This class only reads them through the delegate's public fields,
 * so it depends on those field names.
 */
package ua.com.wl.presentation.screens.offer;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

@DaggerGenerated
public final class OfferFragmentVM_Factory_Impl implements OfferFragmentVM.Factory {
  /**
   * Every provider used in create comes from this delegate, which is set once in the constructor
   * and never replaced.
   */
  public final OfferFragmentVM_Factory delegateFactory;

  public OfferFragmentVM_Factory_Impl(OfferFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle bundle) {
    // Each create call asks every provider once, so whether dependencies are new or shared is up
    // to each provider's binding. The Bundle goes through unchanged, and the arguments follow the
    // order of OfferFragmentVM's constructor parameters.
    OfferFragmentVM_Factory factory = delegateFactory;
    Application application = factory.applicationProvider.get();
    CartInteractor cartInteractor = factory.cartInteractorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    OffersInteractor offersInteractor = factory.offersInteractorProvider.get();
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    BusinessDataStore businessDataStore = factory.businessDataStoreProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    NetworkStatusTracker networkStatusTracker = factory.networkStatusTrackerProvider.get();
    return new OfferFragmentVM(bundle, application, cartInteractor, shopsInteractor, offersInteractor,
        consumerInteractor, businessDataStore, analytics, configurator, networkStatusTracker);
  }
}
