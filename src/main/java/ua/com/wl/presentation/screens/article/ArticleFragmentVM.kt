/*
 * Loads one article when created and collects its bonuses on request. Results are published
 * through two LiveData: uiState for the request's progress and article for the latest article.
 * Both calls run in viewModelScope, so they stop when the view model is cleared.
 */
package ua.com.wl.presentation.screens.article

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.NetworkStatusTracker

/** One news article (argument "article_id") and the collecting of its bonuses. */
class ArticleFragmentVM(
    args: Bundle,
    application: Application,
    val newsFeedInteractor: NewsFeedInteractor,
    val analytics: Analytics,
    val networkStatusTracker: NetworkStatusTracker,
    configurator: Configurator,
) : StatelessFragmentViewModel(application) {

    interface Factory : ExtraAssistedStatelessViewModelFactory<ArticleFragmentVM>

    /**
     * Bundle.getInt returns 0 when the key is missing, so a screen opened without an id requests
     * article 0.
     */
    private val articleId = args.getInt("article_id")

    /**
     * The Unit payload means uiState tracks only the request; the data itself goes through
     * article.
     */
    val uiState = MutableLiveData<UiState<Unit>?>()

    val article = MutableLiveData<ArticleResponse?>()

    val formatSettings = configurator

    init {
        // Loading starts at creation, so the first observer already sees Loading or a result.
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            uiState.value = UiState.Loading()
            // On success, article is set before Success, so a uiState observer finds the article
            // already in place.
            newsFeedInteractor.getArticle(articleId)
                .onSuccess { article.value = it; uiState.value = UiState.Success(Unit) }
                .onError { uiState.value = UiState.Failure(it) }
        }
    }

    /**
     * Guards against overlapping bonus requests. It is read and written only on viewModelScope's
     * main dispatcher.
     */
    private var collecting = false

    fun collectBonuses() {
        // A second tap while a request runs is dropped. The flag is cleared once the call returns,
        // whether the result was success or error.
        if (collecting) return
        collecting = true
        viewModelScope.launch {
            // Success replaces the article with the returned one. An error moves uiState to
            // Failure and leaves the previously loaded article as it was.
            newsFeedInteractor.collectBonuses(articleId)
                .onSuccess { article.value = it }
                .onError { uiState.value = UiState.Failure(it) }
            collecting = false
        }
    }
}
