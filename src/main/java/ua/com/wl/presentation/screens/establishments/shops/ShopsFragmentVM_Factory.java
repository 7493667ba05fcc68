/*
 * Creates a ShopsFragmentVM from four injected providers: the application, the configurator, the
 * shops interactor and the business data store. get() asks each provider for a value in turn and
 * passes the values to the view model constructor, building a new instance per call.
 */
package ua.com.wl.presentation.screens.establishments.shops;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopsFragmentVM_Factory implements Factory<ShopsFragmentVM> {
  /**
   * Public final fields, fixed at construction and read on every get() call.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ShopsInteractor> shopsInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  /**
   * Dagger's internal provider type is accepted and widened to the javax.inject type of the
   * fields.
   */
  public ShopsFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<ShopsInteractor> shopsInteractorProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
  }

  @Override
  public final ShopsFragmentVM get() {
    // A provider that throws stops construction before later providers are asked, and nothing is
    // returned.
    return new ShopsFragmentVM(applicationProvider.get(), configuratorProvider.get(), shopsInteractorProvider.get(), businessDataStoreProvider.get());
  }
}
