package ua.com.wl.presentation.screens.social_project

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor

/** The business's social (charity) projects. */
class SocialProjectsFragmentVM(application: Application, socialProjectInteractor: SocialProjectInteractor) : AndroidViewModel(application) {
    val projects = socialProjectInteractor.getSocialProjects(PagingConfig(20)).cachedIn(viewModelScope)
}
