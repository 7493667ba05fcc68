package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.setIdle

class CardsStatusSuccessHandler(private val vm: SignUpFragmentVM) : (Boolean) -> Unit {

    /**
     * The Boolean result is ignored; success only clears the state.
     */
    override fun invoke(z: Boolean) {
        vm.state.setIdle()
    }
}
