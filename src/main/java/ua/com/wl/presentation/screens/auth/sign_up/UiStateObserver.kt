/*
 * Turns each sign-up UI state into effects on the fragment. Idle, loading and failure first
 * dismiss the current dialog. Success branches navigate to the card screen, show a toast, or hand
 * off to observeConsumerSyncWorker, depending on the result type.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.navigation.fragment.findNavController
import io.uployal.mashket.R
import ua.com.wl.core.extensions.setIdle
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.createProgressDialog
import ua.com.wl.utils.showLongToast

internal class UiStateObserver(private val fragment: SignUpFragment) : (UiState<SignUiState>) -> Unit {
    override fun invoke(uiState: UiState<SignUiState>) {
        when (uiState) {
            is UiState.IDLE -> fragment.dismissDialog()
            is UiState.Loading -> {
                fragment.dismissDialog()
                // Stored on the fragment so the dismissDialog calls in later idle, loading or
                // failure states act on it.
                fragment.dialog = fragment.requireContext().createProgressDialog()
            }
            is UiState.Success -> when (val data = uiState.data) {
                is SignUpUiState.SignUpByLoyaltyCard -> {
                    // The User is built from the view model's inputs as they stand now; null
                    // inputs pass through as null, and the city id becomes a string.
                    fragment.findNavController().navigate(
                            SignUpFragmentDirections.actionSignUpFragmentToSignUpByLoyaltyCardFragment(
                                    User(
                                            phoneNumber = fragment.viewModel?.phoneNumber?.value,
                                            cardNumber = fragment.viewModel?.smsCodeInput?.value,
                                            city = fragment.viewModel?.cityIdInput?.value?.toString(),
                                            firstname = fragment.viewModel?.nameInput?.value,
                                            lastname = fragment.viewModel?.email?.value,
                                            emailMarketing = fragment.viewModel?.inviteCode?.value
                                    )
                            )
                    )
                    // Handled: the card screen opens once per card-status answer, not again on return.
                    fragment.viewModel?.state?.setIdle()
                }
                is SignUiState.SmsSent -> {
                    // showLongToast receives the previous toast, and its result replaces
                    // fragment.toast; the call alert is used only for CALL_LAST_NUMBER, and any
                    // other verification type gets the password-sent text.
                    fragment.toast = showLongToast(
                            fragment.toast,
                            fragment.requireContext(),
                            takeIf { fragment.viewModel?.verificationType == VerificationTypeEnum.CALL_LAST_NUMBER }
                                    ?.let { fragment.getString(R.string.AUTH_CALL_ALERT) }
                                    ?: fragment.getString(R.string.PASSWORD_SENT_ALERT)
                    )
                }
                is SignUpUiState.SignedUp -> observeConsumerSyncWorker(fragment)
                else -> {
                }
            }
            is UiState.Failure -> {
                fragment.dismissDialog()
                // The title comes from the exception message, which may be null, and the body from
                // the state; this dialog is not stored on the fragment, and its close button only
                // dismisses it.
                showMaterialDialog(fragment.requireContext(), getApiExceptionTitle(fragment.requireContext(), uiState.exception?.message),
                        uiState.getMessage(fragment.requireContext()),
                        fragment.context?.resources?.getString(R.string.CLOSE),
                        positiveAction = DismissDialogHandler)
            }
            else -> Unit
        }
    }
}
