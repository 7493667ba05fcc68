/*
 * Sign-up states; the card screen sets SignedUp once sign-up and the profile update both succeed.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.presentation.screens.auth.SignUiState

sealed class SignUpUiState : SignUiState() {
    object SignUpByLoyaltyCard : SignUpUiState()
    object SignedUp : SignUpUiState()
}
