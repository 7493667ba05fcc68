package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import ua.com.wl.analytics.Analytics
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.responses.embedded.auth.RegistrationWayEnum
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

class SignUpFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor,
    private val authInteractor: AuthInteractor,
    private val shopsInteractor: ShopsInteractor,
    private val validator: Validator,
    private val analytics: Analytics,
    private val appBuildConfig: AppBuildConfig,
    networkStatusTracker: NetworkStatusTracker
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    val networkAvailable = MutableLiveData<Boolean>()
    val uiEvents = MutableStateFlow(UiEvent.NONE)
    /**
     * The block runs only while the LiveData has an active observer, inside the view model's
     * coroutine context.
     */
    val cities = liveData(viewModelContext()) { loadCities() }

    val passwordInput: MutableLiveData<String> = MutableLiveData()
    val emailInput: MutableLiveData<String> = MutableLiveData()
    val phoneInput: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as an empty string, unlike the other inputs, so cardsStatus can trim it without a
     * null value when no card number was entered.
     */
    val cardNumberInput: MutableLiveData<String> = MutableLiveData("")
    val codeInput: MutableLiveData<String> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val isLoading = MutableLiveData(false)
    val serverError: MutableLiveData<String?> = MutableLiveData(null)

    /**
     * valueOf matches the enum constant name, so the stored string must equal a constant name; an
     * unknown string throws IllegalArgumentException and the view model fails to construct.
     */
    val registrationWay = RegistrationWayEnum.valueOf(
        extras.getString("registration_way") ?: RegistrationWayEnum.SIMPLE.value
    )
    val verificationType = VerificationTypeEnum.valueOf(
        extras.getString("verification_type") ?: VerificationTypeEnum.SMS.value
    )
    /**
     * Bundle.getInt returns 0 when "digit_number" is absent, so a missing extra gives a digit
     * count of zero, not an error.
     */
    val digitCount = extras.getInt("digit_number")

    init {
        // Mirrors the current connectivity state into networkAvailable
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer status arrives; the collection
            // ends with viewModelScope.
            networkStatusTracker.networkStatus.collectLatest {
                networkAvailable.value = it
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Launched on every pause, so each pause starts another collector of UI events in
        // viewModelScope.
        viewModelScope.launch { collectUiEvents() }
    }

    override fun onResume() {
        viewModelScope.launch { getDeepLinkShopId() }
    }

    suspend fun cardsStatus() {
        loading.startLoading()

        val result = withContext(ioDispatcher) {
            // Both values are force-unwrapped, so phoneNumber must be set before this call or it
            // throws a NullPointerException inside the IO context.
            val request = CardsStatusRequest(
                phone = phoneNumber.value!!.trim(),
                cardNumber = cardNumberInput.value!!.trim()
            )

            authInteractor.cardsStatus(request)
        }

        // The first onStateChanged hides the loading indicator on any outcome, before the success
        // or error branch runs.
        result.onStateChanged {
            loading.stopLoading()
        }.onSuccess {
            cardsStatusSuccess
        }.onError {
            cardsStatusError
        }.onStateChanged {
            cardsStatusDone
        }
    }

    suspend fun signUp() {
        loading.startLoading()

        // Unlike cardsStatus, this chain never calls hideLoading, so the indicator shown above
        // stays up unless something else hides it.
        val result = withContext(ioDispatcher) { signUpRequest() }
        result.onSuccess {
            signUpSuccess
        }.onError {
            signUpError
        }.onStateChanged {
            signUpDone
        }
    }

    suspend fun updateProfile() {
        val result = withContext(ioDispatcher) { updateProfileRequest() }

        result.onStateChanged {
            updateProfileStateChanged
        }.onSuccess {
            updateProfileSuccess
        }.onError {
            updateProfileError
        }.onStateChanged {
            updateProfileDone
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignUpFragmentVM>
}
