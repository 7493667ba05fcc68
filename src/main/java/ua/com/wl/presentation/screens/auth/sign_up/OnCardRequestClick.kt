package ua.com.wl.presentation.screens.auth.sign_up

import io.uployal.mashket.R
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.widgets.setEnabledState
import ua.com.wl.utils.showLongToast

/**
 * Requests a code for a card when the network is available and reactivates the subtitle view
 * once the job completes; without network a toast is shown and the subtitle view is reactivated.
 */
internal fun SignUpFragment.onCardRequestClick() {
    if (viewModel?.networkAvailable?.value == true) {
        // The subtitle view comes back through invokeOnCompletion even if requestCode fails or is
        // cancelled.
        lifecycleScope.launch { viewModel?.requestCode(updateState = true) }
            .invokeOnCompletion { binding?.subtitleView?.setEnabledState(true) }
    } else {
        toast = showLongToast(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))

        binding?.subtitleView?.setEnabledState(true)
    }
}
