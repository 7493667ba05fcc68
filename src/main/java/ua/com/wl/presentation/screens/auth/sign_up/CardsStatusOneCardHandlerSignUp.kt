/*
 * Runs the view model's sign-up as a suspending step for the one-card case.
 */
package ua.com.wl.presentation.screens.auth.sign_up

class CardsStatusOneCardHandlerSignUp(private val vm: SignUpFragmentVM) {

    suspend fun run() {
        vm.signUp()
    }
}
