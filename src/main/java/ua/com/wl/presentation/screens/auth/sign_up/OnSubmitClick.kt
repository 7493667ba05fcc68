package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.widgets.setEnabledState

/**
 * If the submit button is enabled, runs [SignUpFragment.performContinue] and deactivates the
 * button once it is done.
 */
internal fun SignUpFragment.onSubmitClick() {
    // Reading isEnabled guards against repeat clicks while a previous submit is still running.
    if (binding?.submitButton?.isEnabled == true) {
        performContinue(onDone = { binding?.submitButton?.setEnabledState(false) })
    }
}
