/*
 * Builds a PromotionFragmentVM for a Bundle passed in by the caller, and fills the other eight
 * constructor arguments from providers stored in a PromotionFragmentVM_Factory. The delegate owns
 * the providers, and this class reads each of its public fields once per create call.
 */
package ua.com.wl.presentation.screens.promotion;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class PromotionFragmentVM_Factory_Impl implements PromotionFragmentVM.Factory {
  /**
   * Set once in the constructor, so every create call draws from the same set of providers.
   */
  public final PromotionFragmentVM_Factory delegateFactory;

  public PromotionFragmentVM_Factory_Impl(PromotionFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle bundle) {
    // The provider reads run in the order of PromotionFragmentVM's constructor parameters. The
    // Bundle goes through unchanged, and the result is returned typed as ViewModel, as the Factory
    // interface requires.
    PromotionFragmentVM_Factory factory = delegateFactory;
    Application application = factory.applicationProvider.get();
    CartInteractor cartInteractor = factory.cartInteractorProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    OffersInteractor offersInteractor = factory.offersInteractorProvider.get();
    PromotionsInteractor promotionsInteractor = factory.promotionsInteractorProvider.get();
    BusinessDataStore businessDataStore = factory.businessDataStoreProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    return new PromotionFragmentVM(bundle, application, cartInteractor, configurator, shopsInteractor,
        offersInteractor, promotionsInteractor, businessDataStore, analytics);
  }
}
