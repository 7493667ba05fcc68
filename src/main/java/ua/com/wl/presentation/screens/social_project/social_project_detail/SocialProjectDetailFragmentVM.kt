/*
 * Loads one social project and publishes it both as project and as uiState. Loading follows
 * uiEvents, which the view model observes forever from init and stops observing in onCleared.
 * Because uiEvents starts as LOAD, the first load begins as soon as the view model is built. A
 * REFRESH event loads again, with the refresh flag set in the Loading state.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/** One social project (argument "charity_id"); LOAD and REFRESH events load it again. */
class SocialProjectDetailFragmentVM(
    args: Bundle,
    application: Application,
    val socialProjectInteractor: SocialProjectInteractor,
) : StatelessFragmentViewModel(application) {

    interface Factory : ExtraAssistedStatelessViewModelFactory<SocialProjectDetailFragmentVM>

    private val charityId = args.getInt("charity_id")

    val isPlaying = MutableLiveData<Boolean?>(false)

    val uiState = MutableLiveData<UiState<*>>()

    /** Donations are made in bonuses. */
    val isBonusCurrency = MutableLiveData(true)

    val project = MutableLiveData<SocialProjectResponse>()

    val uiEvents = MutableLiveData<UiEvent>(UiEvent.LOAD)

    /**
     * Any event other than LOAD or REFRESH is ignored here.
     */
    private val onEvent = Observer<UiEvent> { if (it == UiEvent.LOAD || it == UiEvent.REFRESH) load(it == UiEvent.REFRESH) }

    init {
        uiEvents.observeForever(onEvent)
    }

    private fun load(isRefresh: Boolean) {
        viewModelScope.launch {
            // Loading is set first, so observers see it before Success or Failure. A second event
            // during a load starts another coroutine, and whichever coroutine finishes last sets
            // the final state.
            uiState.value = UiState.Loading(isRefresh)
            socialProjectInteractor.getSocialProject(charityId)
                .onSuccess { project.value = it; uiState.value = UiState.Success(it) }
                .onError { uiState.value = UiState.Failure(it) }
        }
    }

    override fun onCleared() {
        uiEvents.removeObserver(onEvent)
        super.onCleared()
    }
}
