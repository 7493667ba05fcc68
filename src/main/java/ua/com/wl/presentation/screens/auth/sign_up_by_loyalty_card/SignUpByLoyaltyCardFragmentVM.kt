/*
 * Turns the sign-up form from the previous screen, plus a card number, into a sign-up request,
 * then sets the name through a profile update. Progress and outcome go to one StateFlow: loading
 * first, then either SignedUp when both calls succeed or the first error.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.setState
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.dlp.data.api.requests.auth.signUpRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.sign_up.SignUpUiState
import ua.com.wl.utils.ioDispatcher

/**
 * Signs the user up with a loyalty card number, scanned or typed. [user] holds the sign-up form as
 * the sign-up screen maps it: the code in cardNumber, the city id in city, the name in firstname
 * and the invite code in emailMarketing.
 */
class SignUpByLoyaltyCardFragmentVM(
    extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val authInteractor: AuthInteractor,
    private val consumerInteractor: ConsumerInteractor,
    private val analytics: Analytics,
    private val appBuildConfig: AppBuildConfig,
) : StatelessFragmentViewModel(application) {

    /**
     * Read once at creation; a missing or non-User extra makes the cast throw, so the screen needs
     * its user argument.
     */
    @Suppress("DEPRECATION")
    val user = extras.getSerializable("user") as User
    val barcodeFormat = configurator.barcodeFormat
    /**
     * Starts in InputLayout; the fragment switches it to BarcodeLayout after a scan.
     */
    val uiState = MutableLiveData<SignUpByLoyaltyCardUiState>(SignUpByLoyaltyCardUiState.InputLayout)
    val barcode = MutableLiveData("")
    /**
     * NONE until signUp starts; the fragment dismisses any dialog for states other than loading,
     * success and failure.
     */
    val state = MutableStateFlow<UiState<Any?>>(UiState.NONE)

    /** As the sign-up screen sends it, with the card number; the name follows in a profile update. */
    suspend fun signUp() {
        state.startLoading()
        // Both network calls run on ioDispatcher; state updates happen back in the caller's
        // context.
        val result = withContext(ioDispatcher) {
            authInteractor.signUp(signUpRequest {
                firstName = user.city
                lastName = user.phoneNumber?.trim()
                password = user.cardNumber?.trim()
                // fcm is left untouched when emailMarketing is null.
                user.emailMarketing?.let { fcm = it }
                // Trimmed, so a typed " 4820 " is sent as "4820".
                cardNumber = barcode.value?.trim()
            }, appBuildConfig.applicationId)
        }
        result.onSuccess {
            analytics.logSignUp()
            // The profile update runs only after a successful sign-up; if it fails, its error is
            // raised even though sign-up itself succeeded.
            withContext(ioDispatcher) { consumerInteractor.updateProfile(profileRequest { firstName = user.firstname?.trim() }) }
                .onSuccess { state.setState(SignUpUiState.SignedUp) }
                .onError { state.raiseError(it) }
        }.onError {
            state.raiseError(it)
        }
    }
}
