/*
 * Exposes the stored profile as LiveData that follows observeProfile, asks the interactor for the
 * profile once at creation, and sends changes through saveProfile. saveProfile reports Loading in
 * uiState, then either a ProfileOperation carrying the confirmation text or the failure.
 */
package ua.com.wl.presentation.screens.profile

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.uployal.mashket.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState

/** The profile as stored, and its changes (gender, birth date) sent to the backend. */
class ProfileFragmentVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application) {

    val profile = consumerInteractor.observeProfile().asLiveData(viewModelContext())
    /**
     * Stays IDLE until the first save starts.
     */
    val uiState = MutableStateFlow<UiState<*>>(UiState.IDLE)

    init {
        viewModelScope.launch { consumerInteractor.getProfile() }
    }

    fun saveProfile(request: ProfileRequest) {
        viewModelScope.launch {
            uiState.value = UiState.Loading()
            // On success the result is replaced by a ProfileOperation with the localized
            // PROFILE_DATA_FILLED text. toUiState then turns the outcome into the state the screen
            // shows.
            uiState.value = consumerInteractor.updateProfile(request)
                .map { ProfileUiState.ProfileOperation(getApplication<Application>().getString(R.string.PROFILE_DATA_FILLED)) }
                .toUiState()
        }
    }
}

sealed class ProfileUiState {
    class ProfileOperation(val message: String) : ProfileUiState()
}
