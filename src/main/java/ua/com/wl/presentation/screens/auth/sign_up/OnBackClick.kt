/*
 * Leaves sign-up by popping the navigation back stack.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.navigation.fragment.findNavController

/**
 * Pops [SignUpFragment]
 */
internal fun SignUpFragment.onBackClick() {
    // The Boolean result is ignored, so an empty back stack fails silently.
    findNavController().popBackStack()
}
