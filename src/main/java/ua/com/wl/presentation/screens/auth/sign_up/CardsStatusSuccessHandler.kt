package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.stopLoading

class CardsStatusSuccessHandler(private val vm: SignUpFragmentVM) : (Boolean) -> Unit {

    /**
     * The Boolean result is ignored; loading ends, and a result set meanwhile stays.
     */
    override fun invoke(z: Boolean) {
        vm.state.stopLoading()
    }
}
