/*
 * Hosts the invite screen as Compose content and connects it to a view model that the injected
 * factory creates. After the view exists, the fragment observes the view model's uiState and keeps
 * at most one dialog it opened on screen: a progress dialog while loading, an error dialog on
 * failure, and no dialog in the other states. The toolbar shows a back icon that navigates up.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.referral.invite.ui.InviteScreen
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.createProgressDialog

@Injectable
class InviteFragment : ComposeFragment<InviteFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The dialog this fragment opened last; each state change dismisses it before any replacement
     * is shown.
     */
    var dialog: AlertDialog? = null

    @Composable
    override fun SetComposeView() {
        // Nothing is composed until a view model exists.
        val viewModel = this.viewModel ?: return

        InviteScreen(viewModel, this)
    }

    override fun createViewModel(): InviteFragmentVM {
        return ViewModelProvider(this, viewModelFactory)[InviteFragmentVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner stops updates when the view is destroyed, and
        // the observer is registered again each time the view is recreated.
        viewModel?.let { vm ->
            vm.uiState.asLiveData(vm.viewModelContext()).observe(this.viewLifecycleOwner) { state ->
                when (state) {
                    is UiState.Failure -> {
                        // Closes a pending progress dialog so the error dialog replaces it instead
                        // of stacking on top; the close button needs no action beyond dismissing.
                        dismissDialog()
                        dialog = showMaterialDialog(
                            context = requireContext(),
                            title = getString(R.string.API_ERROR),
                            message = state.getMessage(requireContext()),
                            positiveButtonText = getString(R.string.CLOSE),
                            positiveAction = { }
                        )
                    }
                    // Idle, empty and finished states only clear whatever dialog is showing.
                    UiState.NONE, is UiState.Empty, is UiState.IDLE, is UiState.Success<*> -> {
                        dismissDialog()
                    }
                    is UiState.Loading -> {
                        dismissDialog()
                        // A new progress dialog is created for each Loading emission; the earlier
                        // one has just been dismissed.
                        dialog = requireContext().createProgressDialog()
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent {
        return toolbarContent {
            navigationIcon = { R.drawable.ic_nav_back }
            title = { getString(R.string.INVITE_FRIENDS) }
            onNavigationClick = { findNavController().navigateUp() }
        }
    }

    /**
     * The reference is kept after dismissing, and dismissing it again is harmless.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }
}
