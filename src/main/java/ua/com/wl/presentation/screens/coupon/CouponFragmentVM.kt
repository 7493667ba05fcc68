/*
 * Loads one coupon whenever the view posts LOAD or REFRESH to uiEvent, using couponId as set by
 * the fragment. Each load sets uiState to Loading, marked as a refresh only for REFRESH, then to
 * the state built from the result; a success also updates coupon. businessInfo follows the
 * consumer interactor's business info while it is observed.
 */
package ua.com.wl.presentation.screens.coupon

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.toUiState
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState

/**
 * One coupon by [couponId]: LOAD (first time, retry) and REFRESH (pull to refresh) events load it
 * again from the backend.
 */
class CouponFragmentVM(
    application: Application,
    @JvmField val configurator: Configurator,
    private val couponsInteractor: CouponsInteractor,
    consumerInteractor: ConsumerInteractor,
) : StatelessFragmentViewModel(application), Observable {

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    /**
     * Must be set before LOAD is posted; otherwise the default 0 is sent to getCoupon.
     */
    var couponId = 0
    val coupon = MutableLiveData<CouponResponse>()
    /**
     * Converted with viewModelContext(), so the flow is collected in that context while the
     * LiveData has active observers.
     */
    val businessInfo = consumerInteractor.observeBusinessInfo().asLiveData(viewModelContext())
    val uiState = MutableLiveData<UiState<*>>(UiState.NONE)
    val uiEvent = MutableLiveData<UiEvent>()

    init {
        viewModelScope.launch {
            // Non-load events are ignored; loads run one at a time inside this collection.
            uiEvent.asFlow().collect { if (it == UiEvent.LOAD || it == UiEvent.REFRESH) load(it == UiEvent.REFRESH) }
        }
    }

    private suspend fun load(isRefresh: Boolean) {
        uiState.value = UiState.Loading(isRefresh)
        // A failure only changes uiState and leaves the last loaded coupon in place.
        uiState.value = couponsInteractor.getCoupon(couponId).onSuccess { coupon.value = it }.toUiState()
    }
}
