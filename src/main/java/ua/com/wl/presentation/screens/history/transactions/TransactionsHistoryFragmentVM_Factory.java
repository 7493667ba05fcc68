/*
 * Creates a TransactionsHistoryFragmentVM from four injected providers: the application, the
 * configurator, and the history and consumer interactors. Each get() call asks all four providers
 * for a value and builds a new view model from them.
 */
package ua.com.wl.presentation.screens.history.transactions;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.HistoryInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsHistoryFragmentVM_Factory implements Factory<TransactionsHistoryFragmentVM> {
  /**
   * Public final fields, assigned only in the constructor.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<HistoryInteractor> historyInteractorProvider;

  public final Provider<ConsumerInteractor> consumerInteractorProvider;

  /**
   * Dagger's internal provider type is accepted and stored under the javax.inject field type it
   * extends.
   */
  public TransactionsHistoryFragmentVM_Factory(dagger.internal.Provider<Application> applicationProvider,
      dagger.internal.Provider<Configurator> configuratorProvider,
      dagger.internal.Provider<HistoryInteractor> historyInteractorProvider,
      dagger.internal.Provider<ConsumerInteractor> consumerInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
  }

  @Override
  public final TransactionsHistoryFragmentVM get() {
    // Providers are asked left to right; one that throws stops the call before the later ones run
    // and before the view model is built.
    return new TransactionsHistoryFragmentVM(applicationProvider.get(), configuratorProvider.get(), historyInteractorProvider.get(), consumerInteractorProvider.get());
  }
}
