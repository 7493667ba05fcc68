/*
 * Combines the profile's invite code, read live from the stored profile, with the list of referred
 * friends fetched once at creation. uiState tracks only that fetch: it goes from NONE to loading,
 * then to idle on success or to the error that getReferrals reports.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.setIdle
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState

/** The consumer's invite code and the friends who signed up with it. */
class InviteFragmentVM(
    application: Application,
    val consumerInteractor: ConsumerInteractor,
    val businessDataStore: BusinessDataStore,
    val configurator: Configurator,
) : StatelessFragmentViewModel(application) {
    val uiState = MutableStateFlow<UiState<Any?>>(UiState.NONE)

    /**
     * Emits null while there is no profile or the profile has no code; InviteScreen disables
     * sharing until a value arrives.
     */
    val referralCode = consumerInteractor.observeProfile().map { it?.referralCode }

    /**
     * Stays empty if getReferrals fails; only a success replaces it with the response items.
     */
    val referrals = MutableStateFlow<List<ConsumerReferralsResponse>>(emptyList())

    init {
        viewModelScope.launch {
            uiState.startLoading()
            consumerInteractor.getReferrals()
                .onSuccess { referrals.value = it.items; uiState.setIdle() }
                .onError { uiState.raiseError(it) }
        }
    }
}
