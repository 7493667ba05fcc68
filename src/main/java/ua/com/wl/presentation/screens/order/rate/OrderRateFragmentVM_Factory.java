/*
 * Holds the five providers that OrderRateFragmentVM_Factory_Impl reads when it builds an
 * OrderRateFragmentVM for a Bundle. The class creates nothing itself. Its public final fields are
 * its only interface, and the Impl reaches into them directly.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderRateFragmentVM_Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<OrdersInteractor> ordersInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * The Application arrives as an InstanceFactory, which returns the single instance it was given
   * on every get. Every view model built through this factory therefore sees the same Application
   * object. The other four are ordinary Dagger providers.
   */
  public OrderRateFragmentVM_Factory(InstanceFactory<Application> applicationProvider,
      dagger.internal.Provider<OrdersInteractor> ordersInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.configuratorProvider = configuratorProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }
}
