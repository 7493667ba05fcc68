/*
 * Loads one order with its current rating and the business's rating period, holds the stars and
 * comment the consumer edits, and sends the rating. The screen reads the LiveData fields, while
 * onRatingChanged and onCommentChanged write them. rateOrder reads rating from its field but takes
 * the comment as an argument. After a successful send, refresh runs again, so the order and its
 * rateability come back from the server.
 */
package ua.com.wl.presentation.screens.order.rate

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.uployal.mashket.R
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.dialog.StatelessDialogFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.NetworkStatusTracker

/**
 * Rating of one finished order (the "order_id" extra): loads it with the business's rate period while it can be rated,
 * sends the stars and comment, and sends the consumer to support once the order can't be rated.
 */
class OrderRateFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val ordersInteractor: OrdersInteractor,
    private val consumerInteractor: ConsumerInteractor,
    val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker,
) : StatelessDialogFragmentViewModel(application) {

    /**
     * The extra may hold a number or text, since it goes through toString: 42 and "42" both give
     * 42. A missing or non-numeric extra gives 0.
     */
    private val orderId = extras.get("order_id")?.toString()?.toIntOrNull() ?: 0

    val order = MutableLiveData<Order?>()
    val rating = MutableLiveData<Int?>()
    val ratePeriodHours = MutableLiveData<Int?>()
    val comment = MutableLiveData<String?>()
    val uiState = MutableLiveData<UiState<Unit>?>(UiState.NONE)

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            uiState.value = UiState.Loading()
            // Business info loads first, and its failure is not fatal: the period becomes null and
            // the order still loads.
            val period = consumerInteractor.loadBusinessInfo().getOrNull()?.rateAvailablePeriod
            when (val result = ordersInteractor.loadOrder(orderId)) {
                is Result.Success -> {
                    order.value = result.value
                    // The period is told only while the order can still be rated
                    ratePeriodHours.value = period.takeIf { result.value?.rate?.isRateable != false }
                    // Prefills from the saved rate, so an order rated earlier shows its stars and
                    // comment. With no rate, both become null.
                    rating.value = result.value?.rate?.rate
                    comment.value = result.value?.rate?.comment
                    uiState.value = UiState.Success(Unit)
                }
                is Result.Failure -> uiState.value = UiState.Failure(result.error)
            }
        }
    }

    fun onRatingChanged(value: Int) {
        rating.value = value
    }

    fun onCommentChanged(value: String) {
        comment.value = value
    }

    fun rateOrder(comment: String) {
        viewModelScope.launch {
            uiState.value = UiState.Loading()
            // An empty comment is sent as null, and if no stars were picked the rating sent is 0.
            ordersInteractor.rateOrder(orderId, rating.value ?: 0, comment.ifEmpty { null })
                .onSuccess { refresh() }
                .onError { uiState.value = UiState.Failure(it) }
        }
    }

    /** The rating window has passed: the consumer writes to the business instead. */
    fun openSupport(navController: NavController) {
        navController.navigate(R.id.feedback)
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<OrderRateFragmentVM>
}
