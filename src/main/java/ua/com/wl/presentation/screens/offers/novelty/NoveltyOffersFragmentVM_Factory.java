/*
 * Supplies NoveltyOffersFragmentVM instances under Dagger's Factory contract. The constructor
 * stores six providers, and each get call resolves all six and passes the results to the view
 * model's constructor in a fixed order. Unlike the create(Bundle) factories, no per-call input is
 * taken, so every argument comes from the dependency graph.
 */
package ua.com.wl.presentation.screens.offers.novelty;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.CartInteractor;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoveltyOffersFragmentVM_Factory implements Factory<NoveltyOffersFragmentVM> {
  /**
   * The fields are typed as javax.inject.Provider while the constructor takes
   * dagger.internal.Provider. The assignment compiles because the latter is assignable to the
   * former, so the stored objects can be passed to code that knows only the standard interface.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<OffersInteractor> offersInteractorProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<CartInteractor> cartInteractorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  public NoveltyOffersFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<OffersInteractor> offersInteractorProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<CartInteractor> cartInteractorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.offersInteractorProvider = offersInteractorProvider;
    this.configuratorProvider = configuratorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }

  /**
   * Calls each provider once per get, in the order of the constructor parameters. Whether two get
   * calls receive the same dependency objects depends on each provider's scope, not on this class.
   */
  @Override
  public NoveltyOffersFragmentVM get() {
    return new NoveltyOffersFragmentVM(applicationProvider.get(), offersInteractorProvider.get(), configuratorProvider.get(), cartInteractorProvider.get(), shopsInteractorProvider.get(), businessDataStoreProvider.get());
  }
}
