/*
 * Callable object that forwards each call to the view model's login click handler.
 */
package ua.com.wl.presentation.screens.home.ui

import ua.com.wl.presentation.screens.home.HomeFragmentVM

internal class LoginAction(
    private val viewModel: HomeFragmentVM
): () -> Unit {
    override fun invoke() {
        viewModel.onLoginClick()
    }
}
