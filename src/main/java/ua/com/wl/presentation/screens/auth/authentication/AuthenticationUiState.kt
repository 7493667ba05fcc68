/*
 * Tells the authentication screen to take the sign-in or sign-up path. Both keep the phone number
 * on the base and add digit count, registration way and identification way type.
 */
package ua.com.wl.presentation.screens.auth.authentication

sealed class AuthenticationUiState(val phoneNumber: String) {
    class SignIn(
        phoneNumber: String,
        val digitNumber: Int,
        val registrationWay: String,
        val identificationWayType: String
    ) : AuthenticationUiState(phoneNumber)

    class SignUp(
        phoneNumber: String,
        val digitNumber: Int,
        val registrationWay: String,
        val identificationWayType: String
    ) : AuthenticationUiState(phoneNumber)
}
