package ua.com.wl.presentation.screens.auth.sign_up

import io.uployal.mashket.R
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.setEnabledState
import ua.com.wl.dlp.data.api.responses.embedded.auth.RegistrationWayEnum
import ua.com.wl.utils.showLongToast

/**
 * For registration by loyalty card, checks the cards status when the network is available and
 * reactivates the submit button afterwards; without network a toast is shown instead. Any other
 * registration way proceeds directly to [SignUpFragment.performContinue] with **null**.
 */
internal fun SignUpFragment.onRegistrationClick() {
    if (viewModel?.registrationWay == RegistrationWayEnum.BINDING_BY_LOYALTY_CARD) {
        if (viewModel?.networkAvailable?.value == true) {
            // invokeOnCompletion also fires on failure or cancellation, so the button is
            // reactivated whichever way cardsStatus ends.
            lifecycleScope.launch { viewModel?.cardsStatus() }.invokeOnCompletion {
                binding?.submitButton?.setEnabledState(true)
            }
        } else {
            // The returned toast is stored so the next call can replace it rather than stack
            // another one.
            toast = showLongToast(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))
            binding?.submitButton?.setEnabledState(true)
        }
    } else {
        // Passing null means the button is not deactivated when the continue step finishes.
        performContinue(onDone = null)
    }
}
