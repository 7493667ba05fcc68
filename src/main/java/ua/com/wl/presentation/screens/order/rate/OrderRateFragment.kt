/*
 * Shows OrderRateScreen in a Compose bottom sheet. The fragment's arguments go to the view model
 * factory, and OrderRateFragmentVM reads the order to rate from the "order_id" entry of its
 * extras.
 */
package ua.com.wl.presentation.screens.order.rate

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.dialog.ComposeBottomSheetDialogFragment
import ua.com.wl.archetype.mvvm.view.fragment.dialog.DialogFragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories

/** Bottom sheet that rates a finished order (the "new_order" notification opens it). */
@Injectable
class OrderRateFragment : ComposeBottomSheetDialogFragment<OrderRateFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Built on first use, so injection must already have set viewModelFactories. createViewModel
     * and Content then share this one instance.
     */
    private val viewModel: OrderRateFragmentVM by lazy {
        ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(arguments))[OrderRateFragmentVM::class.java]
    }

    override fun createViewModel(): DialogFragmentViewModelCallbacks = viewModel

    @Composable
    override fun Content() {
        OrderRateScreen(viewModel, findNavController())
    }
}
