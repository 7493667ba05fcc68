/*
 * Reports a phone number entered on the authentication screen as a UI event.
 */
package ua.com.wl.presentation.screens.auth.authentication

import ua.com.wl.presentation.screens.UiEvent

sealed class AuthenticationUiEvent : UiEvent() {
    data class PhoneNumber(val number: String) : AuthenticationUiEvent()
}
