/*
 * Creates OrderRateFragmentVM objects for a Bundle passed in by the caller, combining it with five
 * dependencies taken from the providers stored in an OrderRateFragmentVM_Factory.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.OrdersInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

@DaggerGenerated
public final class OrderRateFragmentVM_Factory_Impl implements OrderRateFragmentVM.Factory {
  public final OrderRateFragmentVM_Factory delegateFactory;

  public OrderRateFragmentVM_Factory_Impl(OrderRateFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle bundle) {
    // Each create call reads every provider once. The Bundle is forwarded untouched as the first
    // constructor argument, and the rest follow OrderRateFragmentVM's parameter order. The view
    // model is returned typed as ViewModel, as the Factory interface declares.
    OrderRateFragmentVM_Factory factory = delegateFactory;
    Application application = factory.applicationProvider.get();
    OrdersInteractor ordersInteractor = factory.ordersInteractorProvider.get();
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    NetworkStatusTracker networkStatusTracker = factory.networkStatusTrackerProvider.get();
    return new OrderRateFragmentVM(bundle, application, ordersInteractor, consumerInteractor, configurator,
        networkStatusTracker);
  }
}
