/*
 * Hands a failed sign-up's throwable to the screen state as a raised error.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.raiseError

internal fun SignUpFragmentVM.signUpError(error: Throwable) {
    state.raiseError(error)
}
