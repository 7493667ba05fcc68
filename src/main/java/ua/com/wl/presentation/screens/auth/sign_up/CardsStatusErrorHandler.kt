/*
 * Turns a failed cards-status call into an error on the sign-up view model's state.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.raiseError

class CardsStatusErrorHandler(private val vm: SignUpFragmentVM) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        vm.state.raiseError(e)
    }
}
