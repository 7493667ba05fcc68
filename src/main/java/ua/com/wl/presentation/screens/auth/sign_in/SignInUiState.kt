/*
 * Sign-in states beyond the shared sign states; SignedIn marks a finished sign-in.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import ua.com.wl.presentation.screens.auth.SignUiState

sealed class SignInUiState : SignUiState() {
    object SignedIn : SignInUiState()
}
