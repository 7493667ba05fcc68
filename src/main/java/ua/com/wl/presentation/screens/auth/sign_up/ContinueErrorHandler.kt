/*
 * On any error, even a null one, puts the submit button back into its enabled state.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.core.extensions.widgets.setEnabledState

internal class ContinueErrorHandler(private val fragment: SignUpFragment) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        fragment.binding?.submitButton?.setEnabledState(true)
    }
}
