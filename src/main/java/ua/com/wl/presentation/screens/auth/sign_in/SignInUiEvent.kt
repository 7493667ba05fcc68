/*
 * Events from the sign-in screen; the one event carries an SMS code as text.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import ua.com.wl.presentation.screens.UiEvent

sealed class SignInUiEvent : UiEvent() {
    data class SmsCode(val code: String) : SignInUiEvent()
}
