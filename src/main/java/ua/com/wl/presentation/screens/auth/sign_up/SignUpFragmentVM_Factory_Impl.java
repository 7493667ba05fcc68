/*
 * Builds the sign-up view model for the Bundle handed to create, pulling every other dependency
 * from the delegate's providers at that moment. It implements SignUpFragmentVM.Factory, so callers
 * supply the Bundle while the graph supplies the rest.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import android.app.Application;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

@DaggerGenerated
public final class SignUpFragmentVM_Factory_Impl implements SignUpFragmentVM.Factory {
  public final SignUpFragmentVM_Factory delegateFactory;

  public SignUpFragmentVM_Factory_Impl(SignUpFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle bundle) {
    // Every call asks each provider again and returns a new view model, so two calls never share
    // one. The arguments follow SignUpFragmentVM's constructor order with the Bundle first.
    SignUpFragmentVM_Factory factory = delegateFactory;
    Application application = factory.applicationProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    AuthInteractor authInteractor = factory.authInteractorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    Validator validator = factory.validatorProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    AppBuildConfig appBuildConfig = factory.appBuildConfigProvider.get();
    NetworkStatusTracker networkStatusTracker = factory.networkStatusTrackerProvider.get();
    return new SignUpFragmentVM(bundle, application, configurator, consumerInteractor, authInteractor, shopsInteractor, validator, analytics, appBuildConfig, networkStatusTracker);
  }
}
