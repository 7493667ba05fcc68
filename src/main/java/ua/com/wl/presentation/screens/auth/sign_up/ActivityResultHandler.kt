package ua.com.wl.presentation.screens.auth.sign_up

import android.content.Intent

internal class ActivityResultHandler(private val fragment: SignUpFragment) : (Intent?, String?) -> Unit {
    override fun invoke(intent: Intent?, code: String?) {
        // A non-null intent is launched and a non-null code is sent; both can happen in one call.
        intent?.let(fragment.activityLauncher::launch)
        code?.run {
            // The code is cut to the expected digit count before it reaches the view model.
            fragment.viewModel?.uiEvents?.value = SignUpUiEvent.SmsCode(take(fragment.argsLazy.value.digitNumber))
        }
    }
}
