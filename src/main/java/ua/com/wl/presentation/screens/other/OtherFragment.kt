/*
 * Shows the "other" menu screen as a Compose view and wires each of its items to a navigation,
 * browser or sign-out action. In onViewCreated, the host activity's intent extra
 * "LOGIN_WITHOUT_REGISTRATION" is copied into the view model's loading value. Later,
 * showLoginWithoutDialog reads that value to decide whether a guarded item runs or a login prompt
 * appears instead. Each navigation looks up the controller that owns otherFragment. Sign-out
 * either runs at once or first asks for confirmation through a dialog.
 */
package ua.com.wl.presentation.screens.other

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.openInCustomTab
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.restartSignIn

@Injectable
class OtherFragment : ComposeFragment<OtherFragmentVM>(),
    Toolbared {

    /**
     * Must be injected before createViewModel runs, or reading this lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var navigable: Navigable? = null

    /**
     * Holds the most recent logout confirmation so it can be dismissed before a new one is shown,
     * keeping at most one open.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.navigable = context as? Navigable
    }

    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory).get(OtherFragmentVM::class.java)

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            // Both lambdas return resource ids for the toolbar's logo icon and main menu.
            navigationIcon = { R.drawable.ic_app_logo_toolbar }
            menu = { R.menu.menu_main }
        }

    @Composable
    override fun SetComposeView() {
        viewModel?.let {
            // These lambdas are positional, so their order alone binds each one to its OtherScreen
            // parameter; reordering them swaps item actions.
            OtherScreen(it, {
                showLoginWithoutDialog { navigateToProfile() }
            }, {
                showLoginWithoutDialog {
                    navigateToMyAddresses()
                }
            }, {
                // Signs out without confirmation and passes false to the view model, unlike the
                // confirmed path in signOut, which passes true.
                lifecycleScope.launch {
                    it.signOut(false)
                    requireActivity().restartSignIn()
                }
            }, {
                navigateToNews()
            }, {
                showLoginWithoutDialog { navigateToMyEstablishments() }
            }, {
                showLoginWithoutDialog { navigateToOrderHistory() }
            }, {
                showLoginWithoutDialog { navigateToInvite() }
            }, {
                navigateToAppSettings()
            }, {
                navigateToFAQ()
            }, {
                showLoginWithoutDialog { navigateToFeedback() }
            }, {
                openInCustomTab(
                    requireContext(), Uri.parse(getString(R.string.const_terms_link)), true
                )
            }, {
                navigateToAppInfo()
            }, {
                signOut(true)
            })
        }
    }

    // Users who entered without registration are asked to log in before the action runs
    private fun showLoginWithoutDialog(action: () -> Unit) {
        // Only an explicit true blocks the action; false or null (for example, when the extra is
        // missing) runs it directly.
        if (viewModel?.loading?.value == true) {
            showMaterialDialog(
                requireContext(),
                getString(R.string.ONLY_LOGINED_AVAILABLE),
                getString(R.string.LOGIN_TO_PROCEED),
                getString(R.string.LOGIN),
                getString(R.string.DECLINE),
                {
                    it.dismiss()
                },
                {
                    // Ends the guest session before restarting sign-in, so the user can log in
                    // with a real account.
                    lifecycleScope.launch {
                        viewModel?.signOut(false)
                        requireActivity().restartSignIn()
                    }
                }
            )
        } else action.invoke()
    }

    private fun navigateToProfile() {
        // If no controller is found for otherFragment, the call returns null and the tap does
        // nothing; every navigate method below follows this pattern.
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.profile)
    }

    private fun navigateToMyAddresses() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.let {
            // Replaces the controller's graph with the shops nested graph before navigating,
            // because city is reached through that graph.
            it.setGraph(R.navigation.nav_nested_graph_shops)
            it.navigate(R.id.city,
                bundleOf("nav_back_supported" to true,
                    "only_update" to false,
                    "only_select_city" to false,
                    "screen" to "other"
                )
            )
        }
    }

    private fun navigateToOrderHistory() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.bookings)
    }

    private fun navigateToInvite() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.invite)
    }

    private fun navigateToAppSettings() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.settings)
    }

    private fun navigateToFAQ() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.faq)
    }

    private fun navigateToFeedback() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.feedback)
    }

    private fun navigateToMyEstablishments() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.action_global_establishments)
    }

    private fun navigateToAppInfo() {
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(R.id.aboutDeveloper)
    }

    private fun navigateToNews() {
        // Navigates through a generated directions action rather than a raw destination id.
        this.getNavControllerForDestination(
            R.id.otherFragment
        )?.navigate(OtherFragmentDirections.newsFeed())
    }

    private fun signOut(isOpening: Boolean) {
        // When false, signs out immediately; when true, shows a confirmation whose confirm button
        // calls signOut(false). For example, signOut(true) opens the dialog, confirming runs
        // signOut(false), and that signs out and restarts sign-in.
        if (!isOpening) lifecycleScope.launch {
            viewModel?.signOut(true)
            requireActivity().restartSignIn()
        } else {
            // Closes any earlier dialog so repeated taps don't stack dialogs.
            dialog?.dismiss()
            dialog = showMaterialDialog(
                requireContext(),
                getString(R.string.LOGOUT_WARNING_TITLE),
                getString(R.string.LOGOUT_WARNING_DESCRIPTION),
                getString(R.string.CONFIRM),
                getString(R.string.CLOSE),
                {
                    it.dismiss()
                },
                {
                    signOut(false)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let {
            val intent = rewriteLoggedInUserFlag()
            // If the activity intent is null, the safe call stores null, which
            // showLoginWithoutDialog treats as a registered user.
            it.loading.value = intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        }
    }

    /**
     * Returns the host activity's intent, or null when the fragment is not attached to an
     * activity.
     */
    private fun rewriteLoggedInUserFlag() =
        activity?.intent

}
