/*
 * Backs the loyalty card screen. The profile and business info stream from the consumer interactor
 * as LiveData. uiState reports the last reload of the card code, or a failed profile fetch.
 * Creating the view model runs one card load and then one profile fetch, in that order.
 */
package ua.com.wl.presentation.screens.card

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.restartSignIn

/**
 * The loyalty card: the stored profile (barcode, balance), the business info, and the loading
 * state of a reload. A tap on the card switches the balance between coins and money.
 */
class CardFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor,
    private val authInteractor: AuthInteractor,
    val appBuildConfig: AppBuildConfig,
) : StatelessFragmentViewModel(application), Observable {

    /**
     * Holds the data binding's property callbacks, so the layout can bind to this view model as an
     * Observable.
     */
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    val isLoginWithoutRegistration = MutableLiveData<Boolean?>()
    val cardToggled = MutableLiveData(false)
    val uiState = MutableStateFlow<UiState<*>>(UiState.NONE)
    /**
     * Null profiles are dropped, so this LiveData has no value at all until one is stored.
     */
    val profile = consumerInteractor.observeProfile().filterNotNull().asLiveData(viewModelContext())
    val businessInfo = consumerInteractor.observeBusinessInfo().asLiveData(viewModelContext())
    /**
     * This is the same LiveData as cardToggled, exposed read-only.
     */
    val isBalanceInCoins: LiveData<Boolean> get() = cardToggled
    /**
     * Null and false both hide the stub, and only true shows it.
     */
    val isLoginStubShown: LiveData<Boolean> = isLoginWithoutRegistration.map { it == true }

    init {
        viewModelScope.launch {
            // The two calls run one after the other, so a failed profile fetch replaces the state
            // the card load left.
            loadCard(false)
            loadProfile()
        }
    }

    /** Reloads the card's code and the business info; [isRefresh] tells a pull to refresh. */
    suspend fun loadCard(isRefresh: Boolean) {
        uiState.value = UiState.Loading(isRefresh)
        // The business info result goes unchecked, and uiState follows the code load alone.
        consumerInteractor.loadBusinessInfo()
        uiState.value = consumerInteractor.loadQrCode().toUiState()
    }

    /**
     * A success changes no state here, because the profile reaches the screen through
     * observeProfile.
     */
    suspend fun loadProfile() {
        (consumerInteractor.getProfile() as? Result.Failure)?.let { uiState.value = UiState.Failure(it.error) }
    }

    /** A guest leaves the demo session and the app starts again at sign-in. */
    suspend fun signOut() {
        // Sign-out completes before the app restarts at sign-in.
        authInteractor.signOut(true)
        getApplication<Application>().restartSignIn()
    }
}
