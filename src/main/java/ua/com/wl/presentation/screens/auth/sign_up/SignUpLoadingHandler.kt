package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.stopLoading

/**
 * isLoading is ignored: loading ends whether it starts or ends, and a result set meanwhile stays.
 */
internal fun SignUpFragmentVM.signUpDone(isLoading: Boolean) {
    state.stopLoading()
}
