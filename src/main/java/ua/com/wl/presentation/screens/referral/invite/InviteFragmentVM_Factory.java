/*
 * Supplies InviteFragmentVM instances under Dagger's Factory contract. Four providers are captured
 * at construction, and get resolves each one. It then passes the application, consumer interactor,
 * business data store and configurator to the view model in that order.
 */
package ua.com.wl.presentation.screens.referral.invite;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteFragmentVM_Factory implements Factory<InviteFragmentVM> {
  public final Provider<Application> applicationProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<BusinessDataStore> businessDataStoreProvider;

  public final Provider<Configurator> configuratorProvider;

  public InviteFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<BusinessDataStore> businessDataStoreProvider,
      dagger.internal.Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.configuratorProvider = configuratorProvider;
  }

  /**
   * Takes no arguments, so each view model depends only on what the providers return. Whether
   * objects are shared across calls is decided by each provider's binding, not here.
   */
  @Override
  public InviteFragmentVM get() {
    return new InviteFragmentVM(applicationProvider.get(), consumerInteractorProvider.get(), businessDataStoreProvider.get(), configuratorProvider.get());
  }
}
