/*
 * Keeps one provider for each injected constructor parameter of ArticleFragmentVM; the Bundle has
 * none. The constructor takes dagger.internal.Provider values and stores them in
 * javax.inject.Provider fields. That assignment compiles because the first type is a subtype of
 * the second.
 */
package ua.com.wl.presentation.screens.article;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

/** Holds the providers of ArticleFragmentVM's injected parameters; the arguments come at create. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleFragmentVM_Factory {
  /**
   * The fields are public and final, so code outside the class reads each provider directly, and
   * none can be replaced after construction.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<NewsFeedInteractor> newsFeedInteractorProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  public final Provider<Configurator> configuratorProvider;

  /**
   * Only stores the providers. No dependency is resolved while the factory is built.
   */
  public ArticleFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<NewsFeedInteractor> newsFeedInteractorProvider,
      dagger.internal.Provider<Analytics> analyticsProvider,
      dagger.internal.Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      dagger.internal.Provider<Configurator> configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.newsFeedInteractorProvider = newsFeedInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
