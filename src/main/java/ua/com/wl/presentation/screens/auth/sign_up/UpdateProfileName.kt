package ua.com.wl.presentation.screens.auth.sign_up

/**
 * Null when codeInput is empty-valued; otherwise the trimmed text, possibly empty.
 */
private fun SignUpFragmentVM.updateProfileNameOrNull(): String? =
    codeInput.e()?.trim()
