package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.widgets.textChanges

/**
 * Collects text changes of the login field and passes them to [LoginFieldCollector].
 */
internal suspend fun SignUpFragment.observeLoginText() {
    // Nothing is collected while the binding is null, and the call suspends for as long as the
    // flow keeps emitting.
    binding?.loginField?.textChanges()?.collect(LoginFieldCollector(fragment = this))
}
