/*
 * Logs the sign-up event to analytics, then launches updateProfile in viewModelScope without
 * waiting for it to finish.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.api.responses.auth.SignResponse

internal fun SignUpFragmentVM.signUpSuccess(response: SignResponse?) {
    analytics.logSignUp()
    viewModelScope.launch { updateProfile() }
}
