/*
 * Creates the sign-in view model for a given Bundle, pulling each other dependency from the
 * delegate's providers at that moment. It implements SignInFragmentVM.Factory, so the caller
 * supplies the Bundle at creation while the graph supplies the rest.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import android.app.Application;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

@DaggerGenerated
public final class SignInFragmentVM_Factory_Impl implements SignInFragmentVM.Factory {
  public final SignInFragmentVM_Factory delegateFactory;

  public SignInFragmentVM_Factory_Impl(SignInFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle bundle) {
    // Each create asks every provider afresh and returns a new view model. The arguments follow
    // SignInFragmentVM's constructor order, Bundle first.
    SignInFragmentVM_Factory factory = delegateFactory;
    Application application = factory.applicationProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    AuthInteractor authInteractor = factory.authInteractorProvider.get();
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    Validator validator = factory.validatorProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    NetworkStatusTracker networkStatusTracker = factory.networkStatusTrackerProvider.get();
    return new SignInFragmentVM(bundle, application, configurator, shopsInteractor, authInteractor, consumerInteractor, validator, analytics, networkStatusTracker);
  }
}
