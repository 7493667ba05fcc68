/*
 * Exposes the consumer's notifications as a paged flow of twenty items a page. The flow is cached
 * in viewModelScope, so recompositions keep the pages already loaded and the refresh state the
 * fragment checks.
 */
package ua.com.wl.presentation.screens.notifications_history

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.HistoryInteractor

/** The consumer's notifications, newest first. */
class NotificationsHistoryFragmentVM(application: Application, historyInteractor: HistoryInteractor) : StatelessFragmentViewModel(application) {
    val notifications = historyInteractor.getNotifications(PagingConfig(20)).cachedIn(viewModelScope)
}
