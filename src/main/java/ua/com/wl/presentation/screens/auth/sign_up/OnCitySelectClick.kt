package ua.com.wl.presentation.screens.auth.sign_up

import io.uployal.mashket.R
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination

/**
 * Navigates to the city selector, passing the current value or -1 when there is none.
 */
internal fun SignUpFragment.onCitySelectClick() {
    // A null result from the lookup makes the click do nothing instead of crashing.
    getNavControllerForDestination(destinationId = R.id.signUpFragment)?.navigate(
        SignUpFragmentDirections
            .actionSignUpFragmentToAuthCitySelectorFragment(
                viewModel?.cityIdInput?.value ?: -1
            )
    )
}
