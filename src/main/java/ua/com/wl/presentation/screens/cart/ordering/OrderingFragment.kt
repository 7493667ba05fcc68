/*
 * Shows the checkout screen in Compose and gives it four choice dialogs. They write the chosen
 * delivery type, payment method, persons count, or date and time into the view model. Once the
 * view model reports a made pre-order, the screen opens purchases; a failure shows its message in
 * a dialog.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.data.extensions.getDeliveryTypeOptions
import ua.com.wl.data.extensions.getPaymentMethods
import ua.com.wl.dlp.data.db.entities.shop.extensions.getOrderingDates
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.cart.ordering.ui.OrderingScreen
import ua.com.wl.presentation.screens.cart.ordering.ui.titleRes

/** Checkout of the cart: the form, its choice lists, and the made pre-order's way to purchases. */
@Injectable
class OrderingFragment : ComposeFragment<OrderingFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[OrderingFragmentVM::class.java]

    @Composable
    override fun SetComposeView() {
        // Nothing is composed until the view model exists.
        val vm = viewModel ?: return
        OrderingScreen(vm, ::chooseDeliveryType, ::openTimeSelector, ::openNumberOfPersonsSelector, ::choosePaymentType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On success, popping up to the cart inclusively removes both the cart and this checkout,
        // so back from purchases does not return to them.
        viewModel?.uiState?.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Success -> findNavController().navigate(R.id.purchases, null,
                    NavOptions.Builder().setPopUpTo(R.id.cartFragment, true).build())
                is UiState.Failure -> AlertDialog.Builder(requireContext()).setMessage(state.getMessage(requireContext()))
                    .setPositiveButton(R.string.CLOSE, null).show()
                else -> Unit
            }
        }
    }

    private fun choose(items: List<String>, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(requireContext()).setItems(items.toTypedArray()) { _, which -> onChosen(which) }.show()
    }

    fun chooseDeliveryType() {
        val vm = viewModel ?: return
        // Nothing opens until the shop is loaded, and only the second part of the delivery options
        // pair is offered.
        val options = getDeliveryTypeOptions(requireContext(), vm.shop.value ?: return).second
        choose(options.map { it.localizedName }) { vm.setDeliveryType(options[it].type) }
    }

    fun choosePaymentType() {
        val vm = viewModel ?: return
        val shop = vm.shop.value ?: return
        // The offered payment methods depend on the shop's pre-order delivery type as well as on
        // the shop.
        val methods = getPaymentMethods(shop, shop.preOrderParams?.deliveryType)
        choose(methods.map { getString(it.titleRes()) }) { vm.setPaymentMethod(methods[it]) }
    }

    fun openNumberOfPersonsSelector() {
        val vm = viewModel ?: return
        // The list holds 1 to 20, so index i stands for i + 1. For example, the third item, index
        // 2, sends "3".
        choose((1..20).map { it.toString() }) { vm.handle(OrderingUiEvent.PersonsCount((it + 1).toString())) }
    }

    /** A day the shop takes pre-orders, then a half-hour within its working time that day. */
    fun openTimeSelector() {
        val vm = viewModel ?: return
        // Nothing opens until the shop is loaded. The dates come from the shop and the configured
        // schedule.
        val dates = vm.shop.value?.getOrderingDates(vm.configurator.getScheduleSettings()) ?: return
        choose(dates.map { it.displayDate }) { day ->
            val date = dates[day]
            val start = date.startTime.toMinutes() ?: 0
            val end = date.endTime.toMinutes() ?: (24 * 60 - 1)
            // Slots run from the opening minute in steps of 30 up to the closing one. For example,
            // 09:00 to 10:15 is 540 to 615 and gives 09:00, 09:30 and 10:00. A missing start
            // counts as 00:00 and a missing end as 23:59.
            val times = (start..end step 30).map { "%02d:%02d".format(it / 60, it % 60) }
            choose(times) { vm.setDateTime(date.date, times[it]) }
        }
    }

    /**
     * Turns "HH:mm" into minutes since midnight, so "10:15" becomes 615. Null stays null, and a
     * text without two numeric parts throws.
     */
    private fun String?.toMinutes() = this?.split(':')?.let { it[0].toInt() * 60 + it[1].toInt() }
}
