/*
 * Kept abstract so each screen can add its own states; SmsSent is one shared instance.
 */
package ua.com.wl.presentation.screens.auth

/**
 * What a sign-in or sign-up screen has reached; each screen adds its own states.
 */
abstract class SignUiState {
    object SmsSent : SignUiState()
}
