/*
 * Runs a card screen that binds a card layout and reacts to taps on it, flips between the card's
 * front and back faces, and refreshes the card and profile on swipe. It also offers a sign-out
 * button in a stub shown for sessions without registration. onViewCreated wires every listener to
 * the view model, while onResume and onPause turn screenshot blocking on and off around the screen
 * being visible. onDestroyView releases the Compose content before the view goes away. The toolbar
 * differs depending on a navigation argument.
 */
package ua.com.wl.presentation.screens.card

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.widgets.onClickDebounced
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.core.update.UpdateManager
import ua.com.wl.dlp.databinding.FragmentCardBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.applyBrandedColor
import ua.com.wl.utils.view_utils.flipCard

@Injectable
class CardFragment : BindingFragment<FragmentCardBinding, CardFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurator: Configurator

    @Inject
    lateinit var updateManager: UpdateManager

    /**
     * Read lazily from the navigation arguments and used only to pick the toolbar content.
     */
    private val args by navArgs<CardFragmentArgs>()

    override fun getLayoutResId(): Int = R.layout.fragment_card

    override fun setupBindingListeners() {
    }

    override fun onResume() {
        super.onResume()
        // Blocks screenshots of the card while it is shown
        if (configurator.getBoolean("DLP_SCREENSHOT_OFF", false)) {
            // FLAG_SECURE is passed as both the value and the mask, so no other window flag
            // changes.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // FLAG_SECURE is cleared on every pause, so leaving this screen never leaves the host
        // window blocking screenshots for other screens; onResume sets it again when the
        // screen returns.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroyView() {
        binding?.apply {
            // The composition is disposed before super.onDestroyView so it is released together
            // with the view.
            composeView.disposeComposition()
        }
        binding?.lottieView?.let { applyBrandedColor(it, requireContext()) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(updateManager)

        viewModel?.run {
            // The value becomes null when the fragment has no activity or the activity has no
            // intent.
            isLoginWithoutRegistration.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        }

        binding?.cardLayout?.onClickDebounced {
            binding?.lottieView?.playAnimation()
            viewModel?.apply {
                // A tap inverts the flag, for example true becomes false; a null value stays null.
                cardToggled.value = cardToggled.value?.not()
            }
        }
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // lifecycleScope cancels the refresh if the fragment is destroyed mid-load.
            lifecycleScope.launch {
                refreshProfile()
            }
        }
        // Taps closer together than 1000 ms are ignored, so sign-out is not launched twice.
        binding?.loginWithoutRegistrationStub?.signOutButton?.onClickDebounced(1000L) {
            lifecycleScope.launch {
                viewModel?.signOut()
            }
        }

        binding?.flipToBackIcon?.onClickDebounced(1000L) {
            // The first layout passed is the face being hidden and the second is the face being
            // shown.
            requireContext().flipCard(
                binding?.cardFrontLayout!!, binding?.cardBackLayout!!
            )
        }
        binding?.flipToFrontIcon?.onClickDebounced(1000L) {
            requireContext().flipCard(
                binding?.cardBackLayout!!, binding?.cardFrontLayout!!
            )
        }
    }

    private suspend fun refreshProfile() {
        // Both calls suspend, so the card reload finishes before the profile load starts.
        viewModel?.loadCard(true)
        viewModel?.loadProfile()
    }

    /**
     * Scoped to this fragment through the injected factory.
     */
    override fun createViewModel(binding: FragmentCardBinding): CardFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(CardFragmentVM::class.java)

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // When showBackNavigation is true, the toolbar shows a back icon that navigates up;
        // otherwise it shows the logo and the main menu.
        if (args.showBackNavigation) {
            navigationIcon = { R.drawable.ic_nav_back }
            onNavigationClick = { findNavController().navigateUp() }
        } else {
            logo = { R.drawable.ic_app_logo_toolbar }
            menu = { R.menu.menu_main }
        }
    }
}
