/*
 * View model for a settings-style screen. It mirrors network status, the consumer's QR code and
 * business info as LiveData. Each resume launches QR code and business info loads on the IO
 * dispatcher, while qrCode and businessInfo follow the interactor's and data store's flows.
 */
package ua.com.wl.presentation.screens.other

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.ioDispatcher

class OtherFragmentVM(
    application: Application,
    private val authInteractor: AuthInteractor,
    private val consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore,
    val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /**
     * Stays without a value until the network tracker emits its first status.
     */
    val networkAvailable = MutableLiveData<Boolean>()
    val loading = MutableLiveData(false)

    init {
        // The profile flow is converted but its live data is not kept
        consumerInteractor.observeProfile().asLiveData(viewModelContext())
    }

    /**
     * asLiveData collects the flow only while the LiveData has active observers, within the view
     * model's context.
     */
    val qrCode = consumerInteractor.qrCodeFlow().asLiveData(viewModelContext())
    val businessInfo = businessDataStore.businessInfoFlow().asLiveData(viewModelContext())

    init {
        viewModelScope.launch {
            // collectLatest drops work for a status when a newer one arrives, and collection ends
            // when viewModelScope is cancelled.
            networkStatusTracker.networkStatus.collectLatest {
                networkAvailable.value = it
            }
        }
    }

    /**
     * Every resume relaunches both loads as separate coroutines, so a slow or failing one does not
     * hold up the other.
     */
    override fun onResume() {
        loadQrCode()
        loadBusinessInfo()
    }

    /**
     * The caller suspends until sign-out on the IO dispatcher finishes.
     */
    suspend fun signOut(clearDatabase: Boolean) {
        withContext(ioDispatcher) {
            authInteractor.signOut(clearDatabase)
        }
    }

    private fun loadQrCode() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                consumerInteractor.loadQrCode()
            }
        }
    }

    private fun loadBusinessInfo() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                consumerInteractor.loadBusinessInfo()
            }
        }
    }

    /**
     * A failed result turns into null, so callers must handle a missing profile or rank.
     */
    suspend fun fetchProfile() = consumerInteractor.getProfile().getOrNull()

    suspend fun fetchRank() = consumerInteractor.fetchRank().getOrNull()
}
