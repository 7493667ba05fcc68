package ua.com.wl.presentation.screens.auth.sign_up

/**
 * Null when codeInput is empty-valued; otherwise the trimmed text, possibly empty.
 */
internal fun SignUpFragmentVM.updateProfileNameOrNull(): String? =
    codeInput.value?.trim()
