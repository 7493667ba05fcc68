/*
 * Supplies paged transactions and the observed profile, and creating it also starts a profile
 * fetch.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.HistoryInteractor

/** The consumer's bonus transactions, newest first, and the balance they add up to. */
class TransactionsHistoryFragmentVM(
    application: Application,
    val configurator: Configurator,
    historyInteractor: HistoryInteractor,
    consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application) {
    /**
     * Uses pages of 20. cachedIn keeps loaded pages in the view model scope, so recomposition or a
     * new collector reuses them instead of reloading.
     */
    val transactions = historyInteractor.getTransactions(PagingConfig(20)).cachedIn(viewModelScope)

    val profile = consumerInteractor.observeProfile()

    init {
        // The call's result isn't kept here; the screen shows whatever observeProfile emits.
        viewModelScope.launch { consumerInteractor.getProfile() }
    }
}
