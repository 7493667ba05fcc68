/*
 * Exposes the news as a paged flow, twenty items a page. The flow is cached in the view model's
 * scope, so recompositions and new collectors reuse the pages already loaded instead of starting
 * over.
 */
package ua.com.wl.presentation.screens.news_feed

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor

/** The business's news, newest first. */
class NewsFeedFragmentVM(application: Application, newsFeedInteractor: NewsFeedInteractor) : StatelessFragmentViewModel(application) {
    val news = newsFeedInteractor.getNews(PagingConfig(20)).cachedIn(viewModelScope)
}
