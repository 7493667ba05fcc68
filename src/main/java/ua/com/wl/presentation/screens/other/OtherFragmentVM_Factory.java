/*
 * Supplies OtherFragmentVM instances under Dagger's Factory contract. Six providers are stored at
 * construction, covering the application, authentication, consumer data, a business data store,
 * configuration and network status. The get method resolves all six to build one view model. It
 * takes no per-call input, so two get calls differ only in what the providers return.
 */
package ua.com.wl.presentation.screens.other;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherFragmentVM_Factory implements Factory<OtherFragmentVM> {
  public final Provider<Application> applicationProvider;

  public final Provider<AuthInteractor> authInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * The parameters are dagger.internal.Provider, which is assignable to the javax.inject.Provider
   * fields. The stored providers are final, so the set of sources stays fixed for the factory's
   * lifetime.
   */
  public OtherFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<AuthInteractor> authInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.configuratorProvider = configuratorProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  /**
   * Each provider is called once per get, in the order of OtherFragmentVM's constructor
   * parameters.
   */
  @Override
  public OtherFragmentVM get() {
    return new OtherFragmentVM(applicationProvider.get(), authInteractorProvider.get(), consumerInteractorProvider.get(), businessDataStoreProvider.get(), configuratorProvider.get(), networkStatusTrackerProvider.get());
  }
}
