/*
 * Drives phone-number sign-in for its fragment. It mirrors network availability into isConnected,
 * records the phone number that the view sends through uiEventsFlow, and on authenticate sends
 * that number to the auth interactor. Loading, error and sign-up or sign-in states go out through
 * uiStateFlow. The number is stored only by the collector started in onCreate, so authenticate
 * relies on onCreate having run and a PhoneNumber event having arrived first. setDefaultCity runs
 * its callback at once when a native city is stored; otherwise it first saves the location and
 * loads groups and cities.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.stopLoading
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.core.extensions.raiseError
import ua.com.wl.core.extensions.setState
import ua.com.wl.core.extensions.startLoading
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.authRequest
import ua.com.wl.dlp.data.api.requests.auth.code
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

class AuthenticationFragmentVM(
    application: Application,
    configurator: Configurator,
    private val authInteractor: AuthInteractor,
    private val shopsInteractor: ShopsInteractor,
    val consumerInteractor: ConsumerInteractor,
    networkStatusTracker: NetworkStatusTracker,
    private val validator: Validator
) : StatelessFragmentViewModel(application) {

    /**
     * Written only by the network collector in init, for the view to observe.
     */
    val isConnected = MutableLiveData<Boolean>()

    /**
     * Channel for events from the view. It starts at UiEvent.NONE, which the onCreate collector
     * ignores.
     */
    val uiEventsFlow = MutableStateFlow<UiEvent>(UiEvent.NONE)

    /**
     * Starts at UiState.NONE. It receives loading, error, SignUp and SignIn states for the view.
     */
    val uiStateFlow = MutableStateFlow<UiState<Any?>>(UiState.NONE)

    /**
     * Set only from PhoneNumber events. It is read each time a request is built in authenticate.
     */
    private val phoneNumber = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer network status arrives;
            // isConnected simply mirrors network availability.
            networkStatusTracker.networkStatus.collectLatest { isNetworkAvailable ->
                isConnected.value = isNetworkAvailable
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            // Collected from the view's creation, so the number typed before any pause reaches
            // the view model; as a StateFlow it also replays the current event at once.
            uiEventsFlow.collect {
                // Only PhoneNumber events are handled; NONE and any other event are ignored.
                when (it) {
                    is AuthenticationUiEvent.PhoneNumber -> {
                        phoneNumber.updateValue(it.number)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * getOrNull turns a failed lookup into null, so a failure is treated the same as having no
     * stored city.
     */
    private suspend fun fetchNativeCity() = shopsInteractor.getNativeCity().getOrNull()

    fun setDefaultCity(action: () -> Unit) {
        viewModelScope.launch {
            val oldCity = fetchNativeCity()
            // A stored city means nothing needs loading, so the callback runs at once without
            // touching uiStateFlow.
            if (oldCity != null) {
                action()
                return@launch
            }
            // The three calls run in order on the IO dispatcher. The block's value is what
            // loadCities returns, so map, onError and onComplete react only to that result, always
            // for page 1 with forceUpdate.
            withContext(ioDispatcher) {
                consumerInteractor.saveCurrentLocation()
                shopsInteractor.loadAndStoreGroups()
                shopsInteractor.loadCities(page = 1, forceUpdate = true)
            }
                .map {
                    action()
                }
                .onError { throwable ->
                    uiStateFlow.raiseError(throwable)
                }
                .onComplete {
                    uiStateFlow.stopLoading()
                }
        }
    }

    /**
     * A suspend function, so the caller supplies the coroutine. Loading starts before the request
     * is made.
     */
    suspend fun authenticate() {
        uiStateFlow.startLoading()
        withContext(ioDispatcher) {
            authInteractor.authenticate(
                authRequest {
                    // The number is read when the request is built, so a later PhoneNumber event
                    // changes only later calls.
                    phone { phoneNumber.requireValue() }
                    flag { true }
                }
            )
        }
            .onComplete {
                uiStateFlow.stopLoading()
            }
            .map { response ->
                if (response == null) {
                    // A null response is reported as an error with no throwable.
                    uiStateFlow.raiseError(null)
                    return@map
                }
                // A new user goes on to sign-up; an existing one requests a code and signs in.
                if (response.isNewUser) {
                    uiStateFlow.setState(
                        AuthenticationUiState.SignUp(
                            phoneNumber.requireValue(),
                            response.city.id,
                            response.brand.name,
                            response.city.brand.name
                        )
                    )
                    return@map
                }
                // The code request runs in its own chain with its own error reporting and loading
                // stop.
                withContext(ioDispatcher) {
                    authInteractor.requestCode(code { phone { phoneNumber.requireValue() } })
                }
                    .onSuccess { codeResponse ->
                        if (codeResponse != null) {
                            uiStateFlow.setState(
                                AuthenticationUiState.SignIn(
                                    phoneNumber.requireValue(),
                                    codeResponse.city.id,
                                    codeResponse.brand.name,
                                    codeResponse.city.brand.name
                                )
                            )
                        }
                    }
                    .onError { throwable ->
                        uiStateFlow.raiseError(throwable)
                    }
                    .onComplete {
                        uiStateFlow.stopLoading()
                    }
            }
            .onError { throwable ->
                uiStateFlow.raiseError(throwable)
            }
            .onComplete {
                uiStateFlow.stopLoading()
            }
    }
}
