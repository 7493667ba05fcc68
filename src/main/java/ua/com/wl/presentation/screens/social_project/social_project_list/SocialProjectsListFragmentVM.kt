/*
 * Exposes the social projects as a paged flow of 20 items per page. cachedIn(viewModelScope) lets
 * a new collector, such as a recreated view, reuse the pages already loaded instead of fetching
 * them again.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor

/** The business's social (charity) projects. */
class SocialProjectsListFragmentVM(application: Application, socialProjectInteractor: SocialProjectInteractor) : AndroidViewModel(application) {
    val projects = socialProjectInteractor.getSocialProjects(PagingConfig(20)).cachedIn(viewModelScope)
}
