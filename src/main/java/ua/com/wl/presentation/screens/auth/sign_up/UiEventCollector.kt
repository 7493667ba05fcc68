/*
 * Receives sign-up UI events and writes each recognised field value into the matching input holder
 * on the view model.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.flow.FlowCollector
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.presentation.screens.UiEvent

class UiEventCollector(private val vm: SignUpFragmentVM) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        // Events of any other type match no branch and are ignored.
        when (value) {
            is SignUpUiEvent.City -> vm.cityIdInput.updateValue(value.cityId)
            is SignUpUiEvent.SmsCode -> vm.smsCodeInput.updateValue(value.smsCode)
            is SignUpUiEvent.Name -> vm.nameInput.updateValue(value.name)
            is SignUpUiEvent.Email -> vm.email.updateValue(value.email)
            is SignUpUiEvent.TermsAccept -> vm.isTermsAccepted.updateValue(value.isTermsAccepted)
            is SignUpUiEvent.InviteCode -> vm.inviteCode.updateValue(value.inviteCode)
        }
    }
}
