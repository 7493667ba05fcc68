/*
 * Collects a text flow and posts each value as an Email event; when the fragment has no view model
 * or no event LiveData, the value is dropped.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends each text of the login (email) field to the view model.
 */
internal class LoginFieldCollector(private val fragment: SignUpFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.viewModel?.uiEvents?.value = SignUpUiEvent.Email(value)
    }
}
