/*
 * Forwards each invite code string unchanged to the view model as an InviteCode event.
 */
package ua.com.wl.presentation.screens.auth.sign_up

internal class InviteCodeHandler(private val fragment: SignUpFragment) : (String) -> Unit {
    override fun invoke(inviteCode: String) {
        fragment.viewModel?.uiEvents?.value = SignUpUiEvent.InviteCode(inviteCode)
    }
}
