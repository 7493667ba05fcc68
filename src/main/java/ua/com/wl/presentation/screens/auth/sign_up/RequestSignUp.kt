package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.dlp.data.api.requests.auth.signUpRequest
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.dlp.data.api.responses.auth.SignResponse
import ua.com.wl.dlp.domain.Result

internal suspend fun SignUpFragmentVM.signUpRequest(): Result<SignResponse> {
    // Each field is copied from the input named beside it; only lastName and password are trimmed,
    // firstName is sent as entered.
    val request = signUpRequest {
        firstName = cityIdInput.requireValue().toString()
        lastName = phoneNumber.requireValue().trim()
        password = smsCodeInput.requireValue().trim()
        // fcm is set only when inviteCode holds a value, otherwise the request leaves it unset.
        inviteCode.value?.let { fcm = it }
    }
    return authInteractor.signUp(request, appBuildConfig.applicationId)
}
