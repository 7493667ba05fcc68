package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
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
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.setState
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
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
    val consumerInteractor: ConsumerInteractor,
    val authInteractor: AuthInteractor,
    val shopsInteractor: ShopsInteractor,
    val validator: Validator,
    val analytics: Analytics,
    val appBuildConfig: AppBuildConfig,
    networkStatusTracker: NetworkStatusTracker
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    val networkAvailable = MutableLiveData<Boolean>()
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)
    /**
     * The block runs only while the LiveData has an active observer, inside the view model's
     * coroutine context.
     */
    val cities = liveData(viewModelContext()) { loadCities() }

    val launchLink: MutableLiveData<String> = MutableLiveData()
    val emailInput: MutableLiveData<String> = MutableLiveData()
    /** Holds the chosen city's id (see UiEventCollector). */
    val cityIdInput: MutableLiveData<Int?> = MutableLiveData()
    val selectedCityId: LiveData<Int?> = cityIdInput
    /** The chosen city's name, once the city list has loaded. */
    val selectedCity = cityIdInput.switchMap { id -> cities.map { list -> list.firstOrNull { it.id == id }?.name } }
    /** Whether the code is masked; the eye icon toggles it. */
    val hidePassword = MutableLiveData(true)

    /** The city id of a deep-linked shop, which presets the city. */
    val deepLinkCityId = MutableLiveData<Int?>()
    /**
     * Starts as an empty string, unlike the other inputs, so cardsStatus can trim it without a
     * null value when no code was entered.
     */
    val smsCodeInput: MutableLiveData<String> = MutableLiveData("")
    val nameInput: MutableLiveData<String> = MutableLiveData()
    val email: MutableLiveData<String> = MutableLiveData()
    val isTermsAccepted = MutableLiveData(false)
    val inviteCode: MutableLiveData<String?> = MutableLiveData(null)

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

    /** The layout's names for the verification type, the configuration and the resend state. */
    val type = verificationType
    val brandConfigurator = configurator
    val resendState: LiveData<Boolean> = resendAvailable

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

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Launched once, as the screen is created, so the form's first input already reaches the view model.
        viewModelScope.launch { collectUiEvents() }
    }

    override fun onResume() {
        viewModelScope.launch { getDeepLinkShopId() }
    }

    private suspend fun LiveDataScope<List<CityResponse>>.loadCities() = CitiesLiveDataBuilder(this@SignUpFragmentVM).run(this)

    suspend fun collectUiEvents() = CollectUiEventsLoop(this).run()

    suspend fun fetchDeepLinkShop(id: Int) = ShopDetailLoader(this, id).run()

    fun onHidePasswordChanged() {
        hidePassword.value = hidePassword.value != true
    }

    /** The city screen hands back the picked city's id as text. */
    fun onCitySelected(city: String) {
        city.toIntOrNull()?.let { uiEvents.value = SignUpUiEvent.City(it) }
    }

    private val cardsStatusSuccess = CardsStatusOneCardHandler(this)
    private val cardsStatusError = CardsStatusErrorHandler(this)
    private val cardsStatusDone = CardsStatusSuccessHandler(this)

    suspend fun cardsStatus() {
        state.startLoading()

        val result = withContext(ioDispatcher) {
            // Both values are force-unwrapped, so phoneNumber must be set before this call or it
            // throws a NullPointerException inside the IO context.
            val request = CardsStatusRequest(
                phone = phoneNumber.value!!.trim(),
                cardNumber = smsCodeInput.value!!.trim()
            )

            authInteractor.cardsStatus(request)
        }

        // Loading ends on any outcome before the success or error handler runs.
        result.onComplete {
            state.stopLoading()
        }.onSuccess {
            cardsStatusSuccess(it)
        }.onError {
            cardsStatusError(it)
        }.onComplete {
            cardsStatusDone(false)
        }
    }

    suspend fun signUp() {
        state.startLoading()

        val result = withContext(ioDispatcher) { signUpRequest() }
        result.onSuccess {
            signUpSuccess(it)
        }.onError {
            signUpError(it)
        }.onComplete {
            signUpDone(false)
        }
    }

    /** The name typed at sign-up goes to the new profile. */
    private suspend fun updateProfileRequest() = consumerInteractor.updateProfile(profileRequest { firstName = updateProfileNameOrNull() })

    private fun updateProfileSuccess() = state.setState(SignUpUiState.SignedUp)

    suspend fun updateProfile() {
        val result = withContext(ioDispatcher) { updateProfileRequest() }

        result.onSuccess {
            updateProfileSuccess()
        }.onError {
            state.raiseError(it)
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignUpFragmentVM>
}
