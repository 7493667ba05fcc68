/*
 * Lists the sign-up form's input events as UiEvent subtypes, one data class per field value.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.presentation.screens.UiEvent

sealed class SignUpUiEvent : UiEvent() {

    data class SmsCode(val smsCode: String): SignUpUiEvent()

    data class Name(val name: String): SignUpUiEvent()

    /**
     * Only the invite code may be null.
     */
    data class InviteCode(val inviteCode: String?): SignUpUiEvent()

    data class Email(val email: String): SignUpUiEvent()

    data class City(val cityId: Int): SignUpUiEvent()

    data class TermsAccept(val isTermsAccepted: Boolean): SignUpUiEvent()
}
