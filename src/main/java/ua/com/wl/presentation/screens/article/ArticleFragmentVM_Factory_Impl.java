/*
 * Builds an ArticleFragmentVM for a given Bundle by pulling five dependencies from the delegate
 * factory's providers and passing the Bundle through as the first constructor argument. The caller
 * supplies only the arguments; everything else comes from injection.
 */
package ua.com.wl.presentation.screens.article;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

@DaggerGenerated
public final class ArticleFragmentVM_Factory_Impl implements ArticleFragmentVM.Factory {
  public final ArticleFragmentVM_Factory delegateFactory;

  public ArticleFragmentVM_Factory_Impl(ArticleFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call asks every provider afresh and returns a new view model; a null Bundle is passed on
   * unchanged.
   */
  @Override
  public final ViewModel create(Bundle args) {
    ArticleFragmentVM_Factory delegateFactory = this.delegateFactory;
    Application application = delegateFactory.applicationProvider.get();
    NewsFeedInteractor interactor = delegateFactory.newsFeedInteractorProvider.get();
    Analytics analytics = delegateFactory.analyticsProvider.get();
    NetworkStatusTracker tracker = delegateFactory.networkStatusTrackerProvider.get();
    Configurator configurator = delegateFactory.configuratorProvider.get();
    return new ArticleFragmentVM(args, application, interactor, analytics, tracker, configurator);
  }
}
