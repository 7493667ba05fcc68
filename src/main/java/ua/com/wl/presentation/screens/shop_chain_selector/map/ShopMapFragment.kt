/*
 * Shows the shop map as a bottom-sheet dialog with Compose content that the user cannot cancel.
 * The location string and shop id from the navigation arguments go into a Bundle for the
 * view-model factory, so the view model gets them when it is created. Content draws ShopMapScreen
 * once a view model exists, and its close callback dismisses the dialog.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.dialog.ComposeBottomSheetDialogFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination

@Injectable
class ShopMapFragment : ComposeBottomSheetDialogFragment<ShopMapFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs by navArgs<ShopMapFragmentArgs>()

    override fun isRateScreen() = true

    override fun createViewModel(): ShopMapFragmentVM = ViewModelProvider(
        this,
        viewModelFactories.extraAssistedStatelessFactory(
            Bundle().apply {
                // These keys must match the ones ShopMapFragmentArgs.fromBundle reads; a null
                // location is stored as null.
                putString("current_location", navArgs.currentLocation)
                putInt("shop_id", navArgs.shopId)
            }
        )
    )[ShopMapFragmentVM::class.java]

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            this as BottomSheetDialog
            // Back press, outside taps and the fragment's cancelable flag are all switched off, so
            // the sheet closes by being dismissed, as Content's callback does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            this@ShopMapFragment.isCancelable = false
            setOnShowListener(::onDialogShown)
        }

    private fun onDialogShown(dialogInterface: DialogInterface) {
    }

    @Composable
    override fun Content() {
        // While no view model is available, nothing is drawn.
        viewModelCallbacks()?.let { vm ->
            ShopMapScreen(
                viewModel = vm,
                navController = getNavControllerForDestination(R.id.shopMapFragment)
            ) {
                dialog?.dismiss()
            }
        }
    }
}
