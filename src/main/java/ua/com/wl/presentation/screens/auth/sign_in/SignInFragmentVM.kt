/*
 * Drives the sign-in screen where a phone number is confirmed with a code. Settings come from the
 * creation bundle, the code length from an int extra, while the resend timer, phone number and
 * code come from the base class. In onCreate the timer is started once and a collector copies code
 * events from uiEvents into smsCode. Then signIn sends the trimmed phone and code on the IO
 * dispatcher and maps the outcome onto the shared loading, success and error state. A deep link
 * can also set the profile's shop.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.analytics.Analytics
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.core.extensions.setState
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.android.firebaseTokenProvider
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.signInRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.utils.DeepLink
import ua.com.wl.dlp.utils.DeepLinksUtil
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

/**
 * The bundle is supplied per instance through Factory, and every other argument is injected.
 */
class SignInFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    configurator: Configurator,
    private val shopsInteractor: ShopsInteractor,
    private val authInteractor: AuthInteractor,
    private val consumerInteractor: ConsumerInteractor,
    @JvmField val validator: Validator,
    private val analytics: Analytics,
    networkStatusTracker: NetworkStatusTracker
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    /**
     * Holds the tracker's latest status; the collector in init runs until viewModelScope is
     * cancelled.
     */
    val networkAvailable: MutableLiveData<Boolean> = MutableLiveData()
    val statusLiveData = MutableLiveData<String?>()
    /**
     * A StateFlow starting at NONE, so a new collector receives the current value at once and
     * equal consecutive values are not re-emitted.
     */
    val uiEvents: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent.NONE)

    @JvmField val smsCode: MutableLiveData<String> = MutableLiveData("")
    /**
     * Enum valueOf matches constant names and throws IllegalArgumentException for any other
     * string.
     */
    @JvmField val verificationType = VerificationTypeEnum.valueOf(extras.getString("verification_type") ?: VerificationTypeEnum.SMS.value)
    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    val digitNumber = extras.getInt("digit_number")

    /** The layout's names: the resend link's text and state, the number the code went to, its length. */
    @JvmField val title: LiveData<String> = code
    @JvmField val phoneVerification: LiveData<Boolean> = resendAvailable
    @JvmField val subtitle: LiveData<String> = phoneNumber
    @JvmField val codeLength = digitNumber

    private var timerStarted = false

    init {
        viewModelScope.launch {
            networkStatusTracker.networkStatus.collectLatest { networkAvailable.value = it }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The flag keeps the resend timer from restarting each time onCreate runs again for the same view
        // model, so the countdown survives the view being recreated.
        if(!timerStarted) {
            startSmsTimer()
            timerStarted = true
        }
        // This runs on every call to onCreate, so each call starts one more collector of uiEvents.
        collectUiEvents()
    }

    private fun collectUiEvents() {
        viewModelScope.launch {
            uiEvents.collect { event ->
                if (event is SignInUiEvent.SmsCode) smsCode.updateValue(event.code)
            }
        }
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignInFragmentVM>

    /**
     * Loading starts on the caller's dispatcher before the request moves to IO. The chained
     * handlers then clear loading, and either log the sign-in and publish SignedIn or raise the
     * error. Both values are trimmed, so " 1234 " is sent as "1234".
     */
    suspend fun signIn() {
        state.startLoading()
        withContext(ioDispatcher) {
            val request = signInRequest {
                phone { phoneNumber.requireValue().trim() }
                verificationCode { smsCode.requireValue().trim() }
            }
            authInteractor.signIn(request, getApplication<Application>().firebaseTokenProvider())
        }.onComplete {
            state.stopLoading()
        }.onSuccess {
            analytics.logSignIn()
            state.setState(SignInUiState.SignedIn)
        }.onError { e ->
            state.raiseError(e)
        }.onComplete {
            state.stopLoading()
        }
    }

    private suspend fun fetchProfile() =
        consumerInteractor.getProfile().getOrNull()

    /**
     * Returns at once, and the work runs in viewModelScope. Links that are not a table code, or
     * have no shop id, end silently. The shop is fetched first, and the profile gets the id from
     * that response. Nothing happens if the fetch fails, and the update's result is not read.
     */
    fun getDeepLinkShopId(link: String) {
        viewModelScope.launch {
            // получение данных о заведении
            val shopId = (DeepLinksUtil.parse(link) as? DeepLink.TableCode)?.shopId ?: return@launch
            withContext(ioDispatcher) {
                shopsInteractor.getShop(shopId, null)
            }.onSuccess { response ->
                consumerInteractor.updateProfile(
                    profileRequest { this.shopId = response.id }
                )
            }
        }
    }
}
