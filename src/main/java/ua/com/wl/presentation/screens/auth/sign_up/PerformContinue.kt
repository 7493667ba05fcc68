/*
 * Runs the optional onLaunch callback, then suspends in the view model's signUp.
 */
package ua.com.wl.presentation.screens.auth.sign_up

internal suspend fun performContinueAction(onLaunch: (() -> Unit)?, fragment: SignUpFragment) {
    onLaunch?.invoke()

    fragment.viewModel?.signUp()
}
