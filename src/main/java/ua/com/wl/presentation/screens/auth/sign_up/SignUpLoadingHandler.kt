package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.setIdle

/**
 * isLoading is ignored, so state is hidden whether loading starts or ends.
 */
private fun SignUpFragmentVM.onSignUpLoading(isLoading: Boolean) {
    state.setIdle()
}
