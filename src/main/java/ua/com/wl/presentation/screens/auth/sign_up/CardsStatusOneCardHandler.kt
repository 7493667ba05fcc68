/*
 * Picks the next sign-up step from a cards-status response. A single card starts sign-up in the
 * view model's coroutine scope. Anything else switches the state to sign-up by loyalty card.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.setState
import ua.com.wl.dlp.data.api.responses.auth.CardsStatusResponse
import ua.com.wl.dlp.data.api.responses.embedded.auth.CardsStatusEnum

class CardsStatusOneCardHandler(private val vm: SignUpFragmentVM) : (CardsStatusResponse?) -> Unit {

    override fun invoke(response: CardsStatusResponse?) {
        // A null response also falls to the else branch, so it leads to loyalty-card sign-up.
        if (response?.status == CardsStatusEnum.ONE_CARD) {
            vm.viewModelScope.launch {
                CardsStatusOneCardHandlerSignUp(vm).run()
            }
        } else {
            vm.state.setState(SignUpUiState.SignUpByLoyaltyCard)
        }
    }
}
